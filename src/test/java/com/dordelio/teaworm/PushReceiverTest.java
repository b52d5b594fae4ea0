package com.dordelio.teaworm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.LaunchActivity;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.activity.circle.QueryFansActivity;
import com.dordelio.teaworm.ui.activity.circle.TalkDetailActivity;
import com.dordelio.teaworm.ui.activity.message.CommentActivity;
import com.dordelio.teaworm.ui.activity.message.ConversationActivity;
import com.dordelio.teaworm.ui.activity.message.SystemInfoActivity;
import com.dordelio.teaworm.ui.activity.teahouse.HouseDetailActivity;
import com.dordelio.teaworm.utils.ApiConfig;
import com.dordelio.teaworm.utils.ToastUtils;
import com.igexin.sdk.PushManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Job H11: Getui pushes become notifications that open their screens; a forced logout. */
@RunWith(AppTestRunner.class)
public class PushReceiverTest {

    private AppServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // Starts logged out; the first test logs in through the app's own screens.
        TeawormApplication.getInstance().logout();
    }

    @After
    public void tearDown() {
        server.stop();
        // Logs out again so the user info doesn't carry into the next test.
        TeawormApplication.getInstance().logout();
    }

    private Notification push(int type, String sid, String content) {
        // The JSON is built by hand, so sid and content must hold no quote or backslash.
        PushManager.deliverPayload(app, "{\"type\":" + type + ", \"sid\":\"" + sid + "\", \"content\":\"" + content + "\"}");
        ShadowLooper.idleMainLooper();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up with the sid as its id, so the sid must be digits: "101"
        // is id 101.
        return shadowOf(manager).getNotification(Integer.parseInt(sid));
    }

    private static Intent opens(Notification notification) {
        // Only the intent the notification was built with; nothing is sent or started.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** H11: the client id goes to the server at login; each push type opens its screen from the notification. */
    @Test
    public void pushesOpenTheirScreens() throws Exception {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.click(main.findViewById(R.id.btn_personal));
        // While logged out, the Personal tab starts the login screen; its intent drives the login.
        AppTestSupport.loginThroughApp(shadowOf(main).getNextStartedActivity(), server, "13800000001");
        // The client id is posted after login, so its request is awaited before the stored value
        // is checked.
        AppTestSupport.waitFor(() -> server.requests.contains(ApiConfig.postClientIdPath));
        // 13800000001 is seeded user 1's number.
        assertEquals(PushManager.getInstance().getClientid(app), server.store.find("users", "uid", "1").getString("clientId"));

        Notification fans = push(5, "101", "龙井客关注了你");
        assertEquals("龙井客关注了你", shadowOf(fans).getContentText().toString());
        assertEquals(app.getString(R.string.app_name), shadowOf(fans).getContentTitle().toString());
        QueryFansActivity fansScreen = Robolectric.buildActivity(QueryFansActivity.class, opens(fans)).setup().get();
        assertEquals(QueryFansActivity.class, fansScreen.getClass());

        assertEquals(SystemInfoActivity.class.getName(), opens(push(1, "102", "系统通知")).getComponent().getClassName());
        Intent comments = opens(push(2, "103", "有人评论了你"));
        // Comments and mentions are told apart by the type extra: push type 2 gives 0, type 3
        // gives 1.
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(0, comments.getIntExtra("type", -1));
        assertEquals(1, opens(push(3, "104", "有人提到了你")).getIntExtra("type", -1));
        // For a chat, the sid is the other user's id and the content becomes the title, UTF-8
        // percent-encoded in the URI.
        Intent chat = opens(push(4, "2", "龙井客"));
        assertEquals("rong://com.dordelio.teaworm/conversation/private?targetId=2&title=%E9%BE%99%E4%BA%95%E5%AE%A2", chat.getDataString());
        // The chat is opened by data URI, so the manifest's intent filter decides the screen.
        assertEquals(ConversationActivity.class.getName(), app.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        Intent talk = opens(push(6, "1", "你关注的话题有了新说说"));
        assertEquals(TalkDetailActivity.class.getName(), talk.getComponent().getClassName());
        assertEquals("1", talk.getStringExtra("talkId"));
        Intent house = opens(push(7, "11", "茶馆有新活动"));
        assertEquals(HouseDetailActivity.class.getName(), house.getComponent().getClassName());
        assertEquals("11", house.getStringExtra("houseId"));
    }

    /** H11: type 10 (logged in on another device) logs out here, says so, and the main screen confirms it. */
    @Test
    public void forcedOfflineLogsOut() throws Exception {
        AppTestSupport.loginAs(server, "1");
        server.store.find("users", "uid", "1").put("device", ToastUtils.getDeviceId(app));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The content is left empty: the text shown for type 10 is the app's own.
        Notification offline = push(10, "100012", "");
        assertNull(TeawormApplication.getInstance().getUserInfo());
        assertEquals("您的账号在其它设备登录，已在此设备下线！", shadowOf(offline).getContentText().toString());
        assertEquals(MainActivity.class.getName(), opens(offline).getComponent().getClassName());
        // The main screen, already open, shows the logout dialog.
        assertEquals(app.getString(R.string.logout_comfirm),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.info_txt)).getText().toString());
    }
}
