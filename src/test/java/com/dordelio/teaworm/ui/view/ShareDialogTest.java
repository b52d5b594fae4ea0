/*
 * Each test logs in as user 2 and opens the first Hangzhou tea-house's detail screen through
 * NearbyTab, then drives the share dialog there. Having WeChat installed is simulated by
 * registering its package with Robolectric's package manager, and ShareSDK.setPlatformUser sets
 * whether a platform has a signed-in user. tearDown clears both platform users and the location. A
 * completed share is checked through the scores table, a failed one through the score path missing
 * from server.requests.
 */
package com.dordelio.teaworm.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;

import com.amap.api.location.AMapLocationClient;
import com.dordelio.teaworm.AppTestRunner;
import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.activity.teahouse.HouseDetailActivity;
import com.dordelio.teaworm.ui.fragment.NearbyTab;
import com.dordelio.teaworm.utils.ApiConfig;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job J1: sharing through the share dialog, and the points a completed share earns. */
@RunWith(AppTestRunner.class)
public class ShareDialogTest {

    private AppServer server;
    /**
     * Set in setUp to the opened detail screen, which both tests share.
     */
    private HouseDetailActivity house;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.loginAs(server, "2");
        AMapLocationClient.setLocation(NearbyTab.hangzhou());
        MainActivity main = NearbyTab.open();
        NearbyTab.waitForHouses(main, 3);
        house = NearbyTab.openHouse(main, 0);
    }

    @After
    public void tearDown() {
        AMapLocationClient.setLocation(null);
        ShareSDK.setPlatformUser(Wechat.NAME, null, null, null);
        ShareSDK.setPlatformUser(WechatMoments.NAME, null, null, null);
        server.stop();
    }

    /** The tea-house's share button opens the dialog (the fragment's own dialog: what the user sees). */
    private Dialog openShare() {
        AppTestSupport.click(house.findViewById(R.id.imgbtn_share));
        // The fragment's own dialog field is returned, the dialog that is actually shown.
        return ((ShareDialog) house.getFragmentManager().findFragmentByTag("blur_sample")).dialog;
    }

    private static void installWechat() {
        PackageInfo wechat = new PackageInfo();
        // The package name is how the app tells whether WeChat is installed.
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** J1: without WeChat the dialog says so; with it the share completes and is reported for points. */
    @Test
    public void sharesToWechatAndEarnsPoints() throws Exception {
        Dialog share = openShare();
        share.findViewById(R.id.img_share_weixin).performClick();
        // Before the install, only a toast appears and the dialog stays open.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isShowing());

        installWechat();
        // With a platform user set, the share completes; the dialog closes on the click and one
        // score record of type 4 is written.
        ShareSDK.setPlatformUser(Wechat.NAME, "wx-2", "龙井客", "");
        share.findViewById(R.id.img_share_weixin).performClick();
        assertFalse(share.isShowing());
        AppTestSupport.waitFor(() -> "微信分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store.where("scores", "uid", "2").size());
        assertEquals(4, server.store.find("scores", "uid", "2").getInt("type"));
    }

    /** A share the platform does not complete (no one signed in on Moments) earns nothing. */
    @Test
    public void failedShareSaysSoAndEarnsNothing() throws Exception {
        installWechat();
        // Moments gets no platform user, so the share fails even though the package is installed.
        openShare().findViewById(R.id.img_share_weixinf).performClick();
        // Idling the looper delivers the failure toast before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests.contains(ApiConfig.userScorePath));
    }
}
