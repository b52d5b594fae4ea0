package com.dordelio.teaworm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.widget.EditText;

import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.activity.circle.AddTalk2Activity;
import com.dordelio.teaworm.ui.activity.circle.BackgroundSender;
import com.dordelio.teaworm.ui.activity.circle.DevicePhotos;
import com.dordelio.teaworm.ui.activity.teahouse.AddHouseCommentActivity;
import com.dordelio.teaworm.utils.ApiConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Job K1: TeawormService sends talks' pictures and tea-house reviews in the background, with notifications and retry. */
@RunWith(AppTestRunner.class)
public class TeawormServiceTest {

    /** Nothing listens there: requests to it fail as without a network. */
    private static final String UNREACHABLE = "http://127.0.0.1:1/";

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.loginAs(server, "1");
        // Started per test and stopped in tearDown, so no sender outlives its test.
        BackgroundSender.start();
    }

    @After
    public void tearDown() throws Exception {
        BackgroundSender.stop();
        server.stop();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** K1: the main screen starts the service; a talk's pictures go up one by one, then the new talk is fetched. */
    @Test
    public void k1StartedAtStartAndSendsATalksPicturesOneByOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the main screen three seconds of start-up, during which it starts the service.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TeawormService.class.getName(), started.getComponent().getClassName());

        DevicePhotos.add("tea", "cup");
        AddTalk2Activity add = Robolectric.buildActivity(AddTalk2Activity.class).setup().get();
        // Two photos on the device, picked by index 0 and 1.
        DevicePhotos.pick(add, 0, 1);
        ((EditText) add.findViewById(R.id.edit_txt_content)).setText("两张图");
        AppTestSupport.click(add.findViewById(R.id.btn_submit));
        // The detail fetch is the last request, so once it is seen the send is over.
        AppTestSupport.waitFor(() -> server.requests.contains(ApiConfig.talkDetailPath));
        assertNotNull(BackgroundSender.notification(text(R.string.notify_send_sucess)));
        JSONObject talk = server.store.find("talks", "content", "两张图");
        assertEquals(2, talk.getJSONArray("contentImgs").length());
        // Checked from the publish onward: the talk first, then one upload per picture in turn,
        // then its detail.
        assertEquals(java.util.Arrays.asList(ApiConfig.publishTalkPath, ApiConfig.uploadTalkImgPath, ApiConfig.uploadTalkImgPath,
                ApiConfig.talkDetailPath), server.requests.subList(server.requests.indexOf(ApiConfig.publishTalkPath), server.requests.size()));
    }

    /** Offline while the pictures go up: a failure notification with a retry button; retrying sends them. */
    @Test
    public void talkPicturesFailingOfflineAreSentAgainFromTheRetryButton() throws Exception {
        DevicePhotos.add("tea", "cup");
        AddTalk2Activity add = Robolectric.buildActivity(AddTalk2Activity.class).setup().get();
        DevicePhotos.pick(add, 0, 1);
        ((EditText) add.findViewById(R.id.edit_txt_content)).setText("离线发图");
        // No click(): idling here would let the pictures go up before the URL is cut.
        add.findViewById(R.id.btn_submit).performClick();
        String api = ApiConfig.apiV7Url;
        // The talk's request already holds the old URL, so the talk is stored and only its
        // pictures fail.
        ApiConfig.apiV7Url = UNREACHABLE;   // the talk is on its way; the network goes
        AppTestSupport.waitFor(() -> BackgroundSender.notification(text(R.string.notify_network_error)) != null);
        assertEquals(text(R.string.notify_network_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store.find("talks", "content", "离线发图").getJSONArray("contentImgs").length());

        ApiConfig.apiV7Url = api;
        Notification failed = BackgroundSender.notification(text(R.string.notify_network_error));
        // The first action is the retry button; send() fires its broadcast.
        failed.actions[0].actionIntent.send();
        ShadowLooper.idleMainLooper();   // the retry button's broadcast
        // the first picture on its way (its reply waits for the main looper): the progress shows 0 of 2
        long end = System.currentTimeMillis() + 10000;
        // Plain sleeps, not waitFor: idling would let the reply in and move the progress past 0.
        while (BackgroundSender.notification("正在发送荟言的图片") == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Notification progress = BackgroundSender.notification("正在发送荟言的图片");
        assertEquals(2, progress.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        assertEquals(0, progress.extras.getInt(Notification.EXTRA_PROGRESS));
        AppTestSupport.waitFor(() -> BackgroundSender.notification(text(R.string.notify_send_sucess)) != null);
        assertEquals(2, server.store.find("talks", "content", "离线发图").getJSONArray("contentImgs").length());
        // A successful retry removes the failure notification.
        assertNull(BackgroundSender.notification(text(R.string.notify_network_error)));
    }

    /** A review the server refuses: a failure notification with a retry button and the server's reason. */
    @Test
    public void reviewFailingIsSentAgainFromTheRetryButton() throws Exception {
        AddHouseCommentActivity review = Robolectric.buildActivity(AddHouseCommentActivity.class,
                new Intent().putExtra("houseId", "1").putExtra("houseName", "湖畔居茶楼")).setup().get();
        ((EditText) review.findViewById(R.id.edit_comment)).setText("环境好");
        String api = ApiConfig.apiV7Url;
        // Cut before the click here, so the review itself fails and the server never stores it.
        ApiConfig.apiV7Url = UNREACHABLE;
        AppTestSupport.click(review.findViewById(R.id.btn_submit));
        AppTestSupport.waitFor(() -> BackgroundSender.notification(text(R.string.notify_send_comment_error)) != null);
        assertNull(server.store.find("thComments", "content", "环境好"));

        ApiConfig.apiV7Url = api;
        // The first action of the failure notification is its retry button.
        BackgroundSender.notification(text(R.string.notify_send_comment_error)).actions[0].actionIntent.send();
        AppTestSupport.waitFor(() -> BackgroundSender.notification(text(R.string.notify_send_comment_success)) != null);
        assertNotNull(server.store.find("thComments", "content", "环境好"));
    }
}
