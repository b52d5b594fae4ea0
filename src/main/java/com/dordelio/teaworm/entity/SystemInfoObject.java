/*
 * Read-only system notification with its text, the related topic content and a time string.
 */
package com.dordelio.teaworm.entity;

/**
 * 系统消息。
 */
public class SystemInfoObject {

    private String content;
    private String talkDetail; // 相关话题内容
    private String time;

    public String getContent() {
        return content;
    }

    public String getTalkDetail() {
        return talkDetail;
    }

    public String getTime() {
        return time;
    }
}
