/*
 * Maps a contact phone number to a registered user id, with an int follow flag that can be updated
 * in place through setIsFocusOn.
 */
package com.dordelio.teaworm.entity;

/**
 * 通讯录手机号对应的注册用户。
 */
public class PhoneInfoObject {

    private String userId;
    private String mobile;
    private int isFocusOn; // 1 已关注

    public String getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }

    public int getIsFocusOn() {
        return isFocusOn;
    }

    public void setIsFocusOn(int isFocusOn) {
        this.isFocusOn = isFocusOn;
    }
}
