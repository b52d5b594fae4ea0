package com.dordelio.teaworm.entity;

/**
 * 推送消息。
 */
public class PushObject {

    private int type; // 1 系统消息; 2,3 评论; 4 私聊; 5 关注; 6 话题; 7 茶馆; 10 被迫下线
    private String sid; // 相关 id
    private String content;

    public int getType() {
        return type;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
