/*
 * Exercises buying a paid video, from the article page's bridge call through the purchase screen
 * to the order row in the test server. Each test starts a fresh server with no one logged in;
 * tearDown clears the stubbed PayTask result and the WeChat-installed flag, which are set through
 * static calls and so outlive a single test. openBuy logs in user 2, builds BuyVideoActivity for
 * the video's article and waits until the price shows or the screen closes itself. Assertions read
 * the orders table through order(), so payState before and after paying is checked against the
 * server's own record.
 */
package com.dordelio.teaworm.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dordelio.teaworm.AppTestRunner;
import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.LoginActivity;
import com.dordelio.teaworm.ui.activity.personal.BuyVideoActivity;
import com.dordelio.teaworm.utils.ApiConfig;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Jobs I1 (buy a paid video), I2 (Alipay) and I3 (WeChat pay). */
@RunWith(AppTestRunner.class)
public class BuyVideoTest {

    /**
     * Article id of the paid video; it is also the productCode that order() looks the order up by.
     */
    private static final String VIDEO = "3";
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        TeawormApplication.getInstance().logout();
    }

    @After
    public void tearDown() {
        PayTask.setResultStatus(null);
        WXAPIFactory.setWXAppInstalled(false);
        server.stop();
        // Logs out again because the tests leave a user logged in on the shared application
        // instance.
        TeawormApplication.getInstance().logout();
    }

    private static String text(BuyVideoActivity buy, int id) {
        return ((TextView) buy.findViewById(id)).getText().toString();
    }

    /** The purchase screen as the article's buy task opens it, once the order is shown. */
    private BuyVideoActivity openBuy(Intent intent) throws Exception {
        BuyVideoActivity buy = Robolectric.buildActivity(BuyVideoActivity.class, intent).setup().get();
        // Either outcome ends the wait: the price fills once the order reply arrives, while an
        // already bought video makes the screen finish without one, as boughtVideoIsNotSoldAgain
        // expects.
        AppTestSupport.waitFor(() -> !text(buy, R.id.txt_price).isEmpty() || buy.isFinishing());
        return buy;
    }

    private BuyVideoActivity openBuy() throws Exception {
        AppTestSupport.loginAs(server, "2");
        return openBuy(new Intent(RuntimeEnvironment.getApplication(), BuyVideoActivity.class).putExtra("articleId", VIDEO));
    }

    /**
     * Reads the order from the store on each call, so changes the app makes through the server
     * after paying are seen.
     */
    private JSONObject order() {
        return server.store.find("orders", "productCode", VIDEO);
    }

    /** I1: from the article's paid video, after login: the order is shown, Alipay pays it, the article shows it bought. */
    @Test
    public void buysTheArticlesVideoWithAlipay() throws Exception {
        ArticleDetailActivity detail = ArticlePage.open(server, VIDEO);
        // Calls payVideo as the page's script would, with the same info JSON the page holds; as a
        // guest this must send the user to login first.
        ArticlePage.bridge(detail).payVideo(ArticlePage.info(server, VIDEO));
        ShadowLooper.idleMainLooper();
        Intent login = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        AppTestSupport.loginThroughApp(login, server, "13800000002");
        // After login the article screen starts the purchase screen by itself, so the test waits
        // for that intent instead of paying again.
        AppTestSupport.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);

        BuyVideoActivity buy = openBuy(shadowOf(detail).getNextStartedActivity());
        assertEquals("您将购买付费视频《功夫茶冲泡视频课》的观看权限，购买后不支持退款、转让。您可以免费请5位好友观看此视频。", text(buy, R.id.txt_content));
        assertEquals("¥9.9元", text(buy, R.id.txt_price));
        // payState "1" is the unpaid state; the successful payment below must move it to "4".
        assertEquals("1", order().getString("payState"));

        // "9000" is the status the app takes as success; the other statuses in
        // unpaidResultsShowTheirMessages leave the order unpaid.
        PayTask.setResultStatus("9000");
        AppTestSupport.click(buy.findViewById(R.id.btn_pay));
        AppTestSupport.waitFor(buy::isFinishing);
        assertEquals("4", order().getString("payState"));
        assertEquals("2", order().getString("uid"));
        assertEquals("支付宝", order().getString("payTypeName"));
        assertEquals("9.9", order().getString("payAmount"));
        // The article screen hears of the purchase asynchronously, so the wait is on its bottom
        // bar label before checking the page was told through buyVideoState(1).
        AppTestSupport.waitFor(() -> "请朋友看".equals(((TextView) detail.findViewById(R.id.bottom_nav_share)).getText().toString()));
        assertEquals("javascript:buyVideoState(1)", shadowOf(ArticlePage.web(detail)).getLastLoadedUrl());
    }

    /** I2: a payment that is not "9000" shows its message, leaves the order unpaid and lets the user pay again. */
    @Test
    public void unpaidResultsShowTheirMessages() throws Exception {
        BuyVideoActivity buy = openBuy();
        // Each pair is a stubbed result status and the toast it must produce; the null status also
        // has its own message.
        String[][] results = {{null, "用户中途取消"}, {"8000", "订单正在处理中"}, {"4000", "订单支付失败"}, {"6002", "网络连接出错"}};
        for (String[] result : results) {
            PayTask.setResultStatus(result[0]);
            AppTestSupport.click(buy.findViewById(R.id.btn_pay));
            AppTestSupport.waitFor(() -> result[1].equals(ShadowToast.getTextOfLatestToast()));
            // The button must be enabled again after each failure, or the next pass of the loop
            // could not pay.
            assertTrue(buy.findViewById(R.id.btn_pay).isEnabled());
        }
        assertEquals("1", order().getString("payState"));
        assertFalse(buy.isFinishing());
    }

    /** I2: the server signs only a known unpaid order: otherwise the payment does not start. */
    @Test
    public void unsignedOrderDoesNotPay() throws Exception {
        BuyVideoActivity buy = openBuy();
        // Removing the order leaves the server nothing to sign, so the payment must stop before
        // any result is reported.
        server.store.table("orders").remove(order());
        PayTask.setResultStatus("9000");
        AppTestSupport.click(buy.findViewById(R.id.btn_pay));
        AppTestSupport.waitFor(() -> "签名失败".equals(ShadowToast.getTextOfLatestToast()));
        // payUpdateInfoPath is the call that reports a payment; its absence shows the flow stopped
        // at signing.
        assertFalse(server.requests.contains(ApiConfig.payUpdateInfoPath));
    }

    /** I3: WeChat chosen: the order is placed with WeChat, which is not installed; the user pays with Alipay instead. */
    @Test
    public void withoutWechatTheUserTurnsToAlipay() throws Exception {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        BuyVideoActivity buy = openBuy();
        AppTestSupport.click(buy.findViewById(R.id.layout_weixin));
        assertTrue(buy.findViewById(R.id.img_weixin).isActivated());
        assertFalse(buy.findViewById(R.id.img_alipay).isActivated());

        AppTestSupport.click(buy.findViewById(R.id.btn_pay));
        // Waits for the WeChat order request, then the sleep and idle let any follow-up to its
        // reply run, so the missing Alipay call is checked only after the app had its chance.
        AppTestSupport.waitFor(() -> server.requests.contains(ApiConfig.weChartPayPath));
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertFalse(server.requests.contains(ApiConfig.aliPayPath));
        // The order is still unpaid, so the same order can be paid with Alipay next.
        assertEquals("1", order().getString("payState"));

        AppTestSupport.click(buy.findViewById(R.id.layout_alipay));
        assertFalse(buy.findViewById(R.id.img_weixin).isActivated());
        PayTask.setResultStatus("9000");
        AppTestSupport.click(buy.findViewById(R.id.btn_pay));
        AppTestSupport.waitFor(buy::isFinishing);
        // payTypeName shows the final payment went through Alipay, not the earlier WeChat attempt.
        assertEquals("支付宝", order().getString("payTypeName"));
    }

    /** I1: a video already bought is not sold again: the screen says so and closes. */
    @Test
    public void boughtVideoIsNotSoldAgain() throws Exception {
        // Seeds an order already at payState "4" for user 2, whom openBuy logs in, so the screen
        // finds the video bought.
        server.store.table("orders").add(new JSONObject().put("uid", "2").put("orderNo", "1").put("productCode", VIDEO).put("payState", "4"));
        BuyVideoActivity buy = openBuy();
        assertTrue(buy.isFinishing());
        assertEquals("您已购买过该视频", ShadowToast.getTextOfLatestToast());
    }
}
