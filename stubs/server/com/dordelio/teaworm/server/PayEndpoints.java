// Stand-in for the Teaworm app server: the Pay endpoints (a paid video's order, its payment by Alipay or WeChat,
// the paid order's update) and the points for a share. Tables: orders {uid, orderNo, productCode, productName,
// orderAmount, payAmount, payTypeName, showTime, payState} (payState "1" unpaid, "4" paid; the Personal group's
// purchase list and the article's findBuy read it), scores {uid, type, score, time}; the price of a video is its
// article's price (articles).
package com.dordelio.teaworm.server;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class PayEndpoints {

    /** Points for a completed share (type 4). */
    private static final int SHARE_SCORE = 5;
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WECHAT_PARTNER_ID = "1400000001";
    private static final String WECHAT_KEY = UUID.randomUUID().toString().replace("-", "");

    static void register(AppServer server) {
        // 茶蠕币充值 (下单): an unpaid order of my own for the video of the article productCode
        server.on("order/addOrder.do", req -> {
            String me = req.user().getString("uid");
            JSONObject article = req.store.find("articles", "id", req.str("productCode"));
            if (article == null || new BigDecimal(article.optString("price", "0")).signum() <= 0) {
                throw new AppServer.Fail("该视频无需购买");
            }
            for (JSONObject order : req.store.where("orders", "uid", me)) {
                if ("4".equals(order.optString("payState")) && article.getString("id").equals(order.optString("productCode"))) {
                    throw new AppServer.Fail("您已购买过该视频");
                }
            }
            JSONObject order = new JSONObject().put("uid", me)
                    .put("orderNo", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + req.store.nextId("orders"))
                    .put("productCode", article.getString("id")).put("productName", article.optString("title"))
                    .put("orderAmount", article.getString("price")).put("payAmount", "").put("payTypeName", "")
                    .put("showTime", now()).put("payState", "1");
            req.store.table("orders").add(order);
            return order;
        });

        // 充值成功后更新: my order paid (payState "4") with payType 1 Alipay / 2 WeChat, for the order's amount
        server.on("pay/updateInfo.do", req -> {
            JSONObject order = myOrder(req, req.str("orderNo"));
            if ("4".equals(order.optString("payState"))) {
                throw new AppServer.Fail("订单已支付");
            }
            if (new BigDecimal(req.str("payAmount")).compareTo(new BigDecimal(order.getString("orderAmount"))) != 0) {
                throw new AppServer.Fail("支付金额不符");
            }
            order.put("payState", req.str("payState")).put("payAmount", req.str("payAmount"))
                    .put("payTypeName", "2".equals(req.str("payType")) ? "微信支付" : "支付宝").put("showTime", now());
            return order.getString("orderNo");
        });

        // 支付宝支付下单: signs (RSA, SHA1) the order string the app built, for an unpaid order at its amount
        server.on("pay/aliPay.do", req -> {
            String params = req.str("params");
            JSONObject order = req.store.find("orders", "orderNo", field(params, "out_trade_no"));
            if (order == null || !"1".equals(order.optString("payState"))
                    || new BigDecimal(field(params, "total_fee")).compareTo(new BigDecimal(order.getString("orderAmount"))) != 0) {
                throw new AppServer.Fail("订单无效");
            }
            Signature signer = Signature.getInstance("SHA1withRSA");
            signer.initSign(AlipayKey.PAIR.getPrivate());
            signer.update(params.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signer.sign());
        });

        // 微信支付下单: a prepay for an unpaid order, signed (MD5) for the app's PayReq
        server.on("pay/weChartPay.do", req -> {
            JSONObject order = req.store.find("orders", "orderNo", req.str("orderNo"));
            if (order == null || !"1".equals(order.optString("payState"))) {
                throw new AppServer.Fail("订单无效");
            }
            Map<String, String> pay = new TreeMap<>();
            pay.put("appid", WECHAT_APP_ID);
            pay.put("partnerid", WECHAT_PARTNER_ID);
            pay.put("prepayid", "wx" + order.getString("orderNo"));
            pay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.put("package", "Sign=WXPay");
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, String> entry : pay.entrySet()) {
                text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
            text.append("key=").append(WECHAT_KEY);
            return new JSONObject().put("appId", pay.get("appid")).put("partnerid", pay.get("partnerid"))
                    .put("prepayid", pay.get("prepayid")).put("noncestr", pay.get("noncestr"))
                    .put("timestamp", pay.get("timestamp")).put("sign", md5(text.toString()));
        });

        // 获取用户积分: points for what the user did (type 4: a completed share), added to their experience
        server.on("user/userScore.do", req -> {
            JSONObject user = req.user();
            int type = req.num("type", 0);
            if (type != 4) {
                throw new AppServer.Fail("积分类型错误");
            }
            req.store.table("scores").add(new JSONObject().put("uid", user.getString("uid")).put("type", type)
                    .put("score", SHARE_SCORE).put("time", now()));
            JSONObject level = req.store.find("levels", "level", user.optString("level"));
            user.put("exper", user.optInt("exper", level == null ? 0 : level.optInt("exper")) + SHARE_SCORE);
            return new JSONObject().put("score", SHARE_SCORE);
        });
    }

    private static JSONObject myOrder(AppServer.Req req, String orderNo) throws Exception {
        JSONObject order = req.store.find("orders", "orderNo", orderNo);
        if (order == null || !req.user().getString("uid").equals(order.optString("uid"))) {
            throw new AppServer.Fail("订单不存在");
        }
        return order;
    }

    /** A field of an Alipay order string: name="value". */
    private static String field(String params, String name) {
        Matcher m = Pattern.compile("(?:^|&)" + name + "=\"([^\"]*)\"").matcher(params);
        return m.find() ? m.group(1) : "0";
    }

    /** The server's Alipay signing key, made when first needed. */
    private static final class AlipayKey {
        static final KeyPair PAIR;

        static {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(1024);
                PAIR = generator.generateKeyPair();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static String md5(String text) throws NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
