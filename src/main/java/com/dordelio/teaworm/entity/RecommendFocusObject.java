/*
 * Holds a recommended user's id, nickname, avatar, description and certification type as read-only
 * strings. The select flag starts false and is the only field that can change.
 */
package com.dordelio.teaworm.entity;

/**
 * 推荐关注的用户。
 */
public class RecommendFocusObject {

    private String userId;
    private String nickName;
    private String headImg;
    private String description;
    private String authentStatus; // 认证类型
    private boolean select;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getDescription() {
        return description;
    }

    public String getAuthentStatus() {
        return authentStatus;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
