package com.dordelio.teaworm.entity;

/**
 * 推荐关注的用户。
 */
public class FocusRecommendObject {

    private String userId;

    public String getUserId() {
        return userId;
    }
}
