package com.dordelio.teaworm.entity;

/**
 * 关注(或收藏、评论数)变化的事件数据。
 */
public class FocusChangeObject {

    private String uid; // 用户 id (或话题、文章 id)
    private int state; // 新状态 / 变化量

    public FocusChangeObject(String uid, int state) {
        this.uid = uid;
        this.state = state;
    }

    public String getUid() {
        return uid;
    }

    public int getState() {
        return state;
    }
}
