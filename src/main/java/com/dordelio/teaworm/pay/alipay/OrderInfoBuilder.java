/*
 * Builds the unsigned Alipay order string as key="value" pairs joined by &. It combines fixed
 * partner, seller, service, charset and timeout settings with the caller's order id, subject, body
 * and price. PayPresenter sends this string to the server for signing, and SignCallback then
 * appends sign and sign_type to it.
 */
package com.dordelio.teaworm.pay.alipay;

import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.utils.ApiConfig;

/**
 * 构建符合支付宝参数规范的订单信息
 */
public class OrderInfoBuilder {

    /**
     * sign_type="RSA"
     */
    public String getSignType() {
        return "sign_type=\"RSA\"";
    }

    /**
     * build the order info for pay
     */
    public String buildOrderInfo(String subject, String body, String price,
                                 String orderId) {
        // Values are wrapped in quotes without escaping; for example orderId 42 and price 9.90
        // give out_trade_no="42" and total_fee="9.90".
        String orderInfo = "";
        // 签约合作者身份ID
        orderInfo += "partner=" + "\"YOUR_ALIPAY_PARTNER_ID\"";
        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + "seller@shop.example" + "\"";
        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + orderId + "\"";
        // 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";
        // 商品详情
        orderInfo += "&body=" + "\"" + body + "\"";
        // 商品金额
        orderInfo += "&total_fee=" + "\"" + price + "\"";
        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + ApiConfig.getApiUrl() + "pay/aliPayCallBack.do" + "\"";
        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";
        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";
        // 设置未付款交易的超时时间
        orderInfo += "&it_b_pay=\"30m\"";
        Logger.e("AlipayUtils order -------------- " + orderInfo);
        return orderInfo;
    }
}
