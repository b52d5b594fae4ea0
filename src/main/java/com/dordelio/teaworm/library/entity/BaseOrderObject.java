/*
 * Plain data holder for a payment order, with an id, a title and a total amount. It has getters
 * and setters and does no validation.
 */
package com.dordelio.teaworm.library.entity;

/**
 * 支付订单。
 */
public class BaseOrderObject {

    private String orderId;
    private String title;
    /**
     * A float in yuan, so 12.5 means twelve and a half yuan.
     */
    private float total; // 金额 (元)

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }
}
