/*
 * Groups four kinds of message tip, each as a text plus a count, behind plain getters and setters.
 * The pairs are independent fields: nothing keeps a count in step with its text, so a count of 3
 * with a null text is a valid state.
 */
package com.dordelio.teaworm.entity;

public class MsgTipObject {

    private String atMsg;
    /**
     * Counts start at 0 and are never checked, so negative values are stored as given.
     */
    private int atMsgCount;

    private String commentMsg;
    private int commentMsgCount;
    private String fansMsg;
    private int fansMsgCount;
    private String sysMsg;
    private int sysMsgCount;

    /**
     * Leaves every text null and every count 0 until the setters run.
     */
    public MsgTipObject() {
    }

    public String getAtMsg() {
        return atMsg;
    }

    public void setAtMsg(String atMsg) {
        this.atMsg = atMsg;
    }

    public int getAtMsgCount() {
        return atMsgCount;
    }

    public void setAtMsgCount(int atMsgCount) {
        this.atMsgCount = atMsgCount;
    }

    public String getCommentMsg() {
        return commentMsg;
    }

    public void setCommentMsg(String commentMsg) {
        this.commentMsg = commentMsg;
    }

    public int getCommentMsgCount() {
        return commentMsgCount;
    }

    public void setCommentMsgCount(int commentMsgCount) {
        this.commentMsgCount = commentMsgCount;
    }

    public String getFansMsg() {
        return fansMsg;
    }

    public void setFansMsg(String fansMsg) {
        this.fansMsg = fansMsg;
    }

    public int getFansMsgCount() {
        return fansMsgCount;
    }

    public void setFansMsgCount(int fansMsgCount) {
        this.fansMsgCount = fansMsgCount;
    }

    public String getSysMsg() {
        return sysMsg;
    }

    public void setSysMsg(String sysMsg) {
        this.sysMsg = sysMsg;
    }

    public int getSysMsgCount() {
        return sysMsgCount;
    }

    public void setSysMsgCount(int sysMsgCount) {
        this.sysMsgCount = sysMsgCount;
    }
}
