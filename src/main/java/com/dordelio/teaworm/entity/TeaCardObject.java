/*
 * Read-only tea voucher holding a ticket number and an expiry string.
 */
package com.dordelio.teaworm.entity;

/**
 * 茶券。
 */
public class TeaCardObject {

    private String num; // 票号
    private String time; // 有效期

    public String getNum() {
        return num;
    }

    public String getTime() {
        return time;
    }
}
