/*
 * Read-only record of one purchase: order number, product code and name, order and paid amounts,
 * payment type name and a display time.
 */
package com.dordelio.teaworm.entity;

/**
 * 购买记录 / 订单。
 */
public class ShopRecordObject {

    private String orderNo;
    private String productCode;
    private String productName;
    /**
     * Both amounts are strings, so arithmetic or comparison needs parsing first; compared as
     * strings, "10" sorts before "9".
     */
    private String orderAmount; // 订单金额
    private String payAmount; // 实付金额
    private String payTypeName;
    private String showTime;

    public String getOrderNo() {
        return orderNo;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public String getShowTime() {
        return showTime;
    }
}
