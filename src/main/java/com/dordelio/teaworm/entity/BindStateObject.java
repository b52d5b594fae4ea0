package com.dordelio.teaworm.entity;

/**
 * 账号绑定状态。
 */
public class BindStateObject {

    private String bindMobile; // 绑定的手机号
    private int bindQq; // 1 已绑定
    private int bindWeibo;
    private int bindWeixin;

    public String getBindMobile() {
        return bindMobile;
    }

    public int getBindQq() {
        return bindQq;
    }

    public int getBindWeibo() {
        return bindWeibo;
    }

    public int getBindWeixin() {
        return bindWeixin;
    }
}
