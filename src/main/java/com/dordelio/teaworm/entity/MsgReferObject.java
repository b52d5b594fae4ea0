/*
 * Read-only record of a message that mentioned the user: the topic id, text and time, plus the
 * mentioning user's id, name, avatar and certification type, all as strings.
 */
package com.dordelio.teaworm.entity;

/**
 * @我的消息。
 */
public class MsgReferObject {

    private String sid; // 话题 id
    private String smsg; // 话题内容
    private String stime;
    private String uid;
    private String uname;
    private String uicon; // 头像
    private String isTeaman; // 认证类型

    public String getSid() {
        return sid;
    }

    public String getSmsg() {
        return smsg;
    }

    public String getStime() {
        return stime;
    }

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getUicon() {
        return uicon;
    }

    public String getIsTeaman() {
        return isTeaman;
    }
}
