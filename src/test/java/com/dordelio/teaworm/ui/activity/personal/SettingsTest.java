/*
 * Robolectric tests for the settings screen and the screens it opens: clearing the cache and
 * logging out, feedback, the update check and APK install, about, contact, and the server address
 * switch. Each test runs against a fresh local AppServer, logged in as user "1". Tests check the
 * UI through shadows and toasts, and check the server through server.store rows and
 * server.requests paths. tearDown stops the server, logs the app out and clears the static QQ
 * user, so no test inherits sign-in state from another. The open, settings and tapOpen helpers
 * build activities fully, so each test starts from a resumed screen.
 */
package com.dordelio.teaworm.ui.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.LoginActivity;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.activity.settled.FreeAgreementActivity;
import com.dordelio.teaworm.ui.fragment.UpdateVersionFragment;
import com.dordelio.teaworm.utils.ApiConfig;
import com.dordelio.teaworm.utils.PreferenceKeys;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** Jobs F8 to F13: settings and what they open, the app update, the server switch. */
@RunWith(AppTestRunner.class)
public class SettingsTest {

    /**
     * A new server is created for each test, and assertions read its stored rows and the request
     * paths it received.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // Login needs the running server, so it must come after startServer.
        AppTestSupport.loginAs(server, "1");
    }

    @After
    public void tearDown() {
        server.stop();
        // The application instance and the ShareSDK platform user are process-wide, so both are
        // reset here, or the next test would start signed in.
        TeawormApplication.getInstance().logout();
        ShareSDK.setPlatformUser(QQ.NAME, null, null, null);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() drives the activity through creation to a resumed, visible state, so its views
        // and click handlers are ready when the test uses them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static SetActivity settings() {
        return open(SetActivity.class, new Intent(RuntimeEnvironment.getApplication(), SetActivity.class));
    }

    /** Taps the settings entry and returns the screen it opened, built with the intent it started. */
    private static <T extends Activity> T tapOpen(Activity from, int id, Class<T> type) {
        AppTestSupport.click(from.findViewById(id));
        // getNextStartedActivity removes the intent it returns, and the component check makes a
        // wrong route fail here rather than while building the screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /** F8: clearing the cache after its confirm; logging out ends the session, chat and QQ sign-in, back to Home. */
    @Test
    public void clearCacheAndLogout() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A QQ user is registered and its profile fetched so that isValid is true before logout,
        // as asserted once the Me tab is shown.
        ShareSDK.setPlatformUser(QQ.NAME, "qq-1", "茶小蠕", "");
        ShareSDK.getPlatform(app, QQ.NAME).showUser(null);
        // Chat is connected with empty callbacks. The current-user check after the tab tap shows
        // the connection took effect, and logout must then clear the client.
        RongIMClient.connect("rctoken-1", new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(Object userId) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onTokenIncorrect() {
            }
        });
        MainActivity main = open(MainActivity.class, null);
        AppTestSupport.click(main.findViewById(R.id.btn_personal));
        assertEquals("1", RongIM.getInstance().getRongIMClient().getCurrentUserId());
        assertTrue(ShareSDK.getPlatform(app, QQ.NAME).isValid());
        // The token is captured now because logout removes it, and the server-side session is
        // checked by this key afterwards.
        String token = TeawormApplication.getInstance().getToken();

        SetActivity set = settings();
        AppTestSupport.click(set.findViewById(R.id.rlayout_set_clear));
        PersonalCentreTest.answerDialog("确认");
        assertTrue(ShadowToast.showedToast("缓存已经清理!"));

        AppTestSupport.click(set.setCancelBtn);
        // Tapping logout only asks for a confirm; no logout request reaches the server until the
        // dialog is answered.
        assertFalse(server.requests.contains(ApiConfig.logoutPath));
        PersonalCentreTest.answerDialog("确定");
        AppTestSupport.waitFor(() -> ShadowToast.showedToast("退出登录成功"));
        assertTrue(set.isFinishing());
        assertFalse(server.store.sessions.containsKey(token));
        assertNull(RongIM.getInstance().getRongIMClient());
        assertFalse(ShareSDK.getPlatform(app, QQ.NAME).isValid());
        assertNull(TeawormApplication.getInstance().getUserInfo());
        // Returning to Home means the main pager's first page, index 0.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.main_viewpager)).getCurrentItem());
        AppTestSupport.click(main.findViewById(R.id.btn_personal));
        // With no user info left, the Me tab now routes to login instead of the personal page.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** F8, server unreachable: the user stays logged in and may try again. */
    @Test
    public void logoutFailsWithoutServer() throws Exception {
        SetActivity set = settings();
        // The server is stopped only after the settings screen has been built, so the screen loads
        // normally and only the logout request fails.
        server.stop();
        AppTestSupport.click(set.setCancelBtn);
        PersonalCentreTest.answerDialog("确定");
        // The test waits for the button to be enabled again before checking that the user is still
        // logged in.
        AppTestSupport.waitFor(() -> set.setCancelBtn.isEnabled());
        assertFalse(set.isFinishing());
        assertNotNull(TeawormApplication.getInstance().getUserInfo());
    }

    /** F9: feedback is sent from settings; an empty one cannot be sent. */
    @Test
    public void sendFeedback() throws Exception {
        OpinionActivity opinion = tapOpen(settings(), R.id.rlayout_set_opinion, OpinionActivity.class);
        assertFalse(opinion.opinionSubmitBtn.isEnabled());
        opinion.opinionWriteEdt.setText("希望增加茶叶百科");
        // The counter counts down from 300 characters: the typed text has 8 characters, which
        // leaves 292.
        assertEquals("还可以输入292个字", opinion.opinionInfoTxt.getText().toString());
        AppTestSupport.click(opinion.opinionSubmitBtn);
        AppTestSupport.waitFor(opinion::isFinishing);
        assertTrue(ShadowToast.showedToast("提交成功"));
        // The stored feedback row is looked up by the uid of the user logged in during setUp.
        JSONObject sent = server.store.find("opinions", "uid", "1");
        assertEquals("希望增加茶叶百科", sent.getString("content"));
    }

    /** F10 from settings: the server's version is this one, so it is the latest. */
    @Test
    public void settingsSayLatestVersion() throws Exception {
        SetActivity set = settings();
        AppTestSupport.click(set.findViewById(R.id.rlayout_update));
        AppTestSupport.waitFor(() -> ShadowToast.showedToast("当前版本已经是最新的"));
        // The update dialog is a fragment tagged with the package name, so no fragment under that
        // tag means no update was offered.
        assertNull(set.getFragmentManager().findFragmentByTag(set.getPackageName()));
    }

    /** Publishes version 2.2.0 with this package, opens the main screen and returns the update it offers. */
    private UpdateVersionFragment offeredUpdate(String updateUrl) throws Exception {
        // versionNum 220 is newer than the installed 2.1.0 shown on the about screen, so opening
        // the main screen should offer this version. The updateInfo order becomes the numbered
        // notes.
        server.store.table("appVersions").add(new JSONObject().put("appName", "android").put("mobileVersion", "2.2.0")
                .put("versionNum", 220).put("updateState", 0).put("updateInfo", new JSONArray().put("茶馆地图").put("修复问题"))
                .put("updateUrl", updateUrl));
        MainActivity main = open(MainActivity.class, null);
        // Idles the main looper for two seconds so delayed start-up work on the main screen can
        // run before waiting for the dialog.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        AppTestSupport.waitFor(() -> main.getFragmentManager().findFragmentByTag(main.getPackageName()) != null);
        return (UpdateVersionFragment) main.getFragmentManager().findFragmentByTag(main.getPackageName());
    }

    /** F10 from the start: a newer version shows its notes, downloads the package and starts the installer. */
    @Test
    public void startOffersNewerVersionAndInstalls() throws Exception {
        UpdateVersionFragment update = offeredUpdate("app/teaworm-210.apk");
        Activity main = update.getActivity();
        TextView notes = (TextView) update.getDialog().findViewById(R.id.text_update);
        // Each entry of updateInfo is numbered from 1 and ends with a newline, in array order.
        assertEquals("1.茶馆地图\n2.修复问题\n", notes.getText().toString());
        AppTestSupport.click(update.getDialog().findViewById(R.id.btn_update));
        // A one-element array lets the lambda keep the intent it popped. Each poll removes one
        // started intent, so any earlier non-install intents are skipped until an ACTION_VIEW
        // appears.
        Intent[] started = new Intent[1];
        AppTestSupport.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(started[0].getAction()));
        Intent install = started[0];
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // This is the MIME type of an Android package, which makes the view intent go to the
        // installer.
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertTrue(apk.length() > 0);
        // The relative update URL must have been fetched from the test server, which proves the
        // package came from there.
        assertTrue(server.requests.contains("app/teaworm-210.apk"));
    }

    /** F10: when the package cannot be downloaded, the update button comes back to try again. */
    @Test
    public void failedDownloadOffersTheUpdateAgain() throws Exception {
        Dialog update = offeredUpdate("app/teaworm-220.apk").getDialog();
        View button = update.findViewById(R.id.btn_update);
        AppTestSupport.click(button);
        // The test first waits for the download request to reach the server, so the visibility
        // check below sees the state after the download attempt, not the state just after the tap.
        AppTestSupport.waitFor(() -> server.requests.contains("app/teaworm-220.apk"));
        AppTestSupport.waitFor(() -> button.getVisibility() == View.VISIBLE);
        // Once the download has failed, the progress area is hidden again while the button is
        // back.
        assertEquals(View.GONE, update.findViewById(R.id.progressbar_layout).getVisibility());
    }

    /** F11: about shows the version, the guide pages and the user agreement. */
    @Test
    public void aboutShowsVersionGuideAndAgreement() throws Exception {
        AboutActivity about = tapOpen(settings(), R.id.rlayout_set_about, AboutActivity.class);
        assertEquals("版本号2.1.0", about.numberText.getText().toString());
        AboutGuideActivity guide = tapOpen(about, R.id.layout1, AboutGuideActivity.class);
        assertEquals(4, guide.guideView.getAdapter().getCount());
        AppTestSupport.click(about.findViewById(R.id.layout2));
        Intent agreement = shadowOf(about).getNextStartedActivity();
        assertEquals(FreeAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement screen picks its text from agreeType; here it is "user", while the
        // settle-in screens pass "business" and "free".
        assertEquals("user", agreement.getStringExtra("agreeType"));
    }

    /** F12: contact copies the QQ and WeChat ids, dials only after the confirm. */
    @Test
    public void contactCopiesAndCalls() throws Exception {
        ConnectActivity connect = tapOpen(settings(), R.id.rlayout_set_conn, ConnectActivity.class);
        ClipboardManager clipboard = (ClipboardManager) connect.getSystemService(Context.CLIPBOARD_SERVICE);
        AppTestSupport.click(connect.findViewById(R.id.btn_copy_qq));
        assertEquals("1234567890", clipboard.getText().toString());
        assertTrue(ShadowToast.showedToast("已复制"));
        AppTestSupport.click(connect.findViewById(R.id.btn_copy_weixin));
        assertEquals("service_example", clipboard.getText().toString());
        AppTestSupport.click(connect.findViewById(R.id.btn_call));
        // Nothing is started by the call tap itself; the dialer opens only after the confirm.
        assertNull(shadowOf(connect).getNextStartedActivity());
        PersonalCentreTest.answerDialog("呼叫");
        // ACTION_DIAL only opens the dialer with the number, so no call permission is involved.
        assertEquals(Intent.ACTION_DIAL, shadowOf(connect).getNextStartedActivity().getAction());
    }

    /** F13: the server switch refuses an empty address and takes a typed one. */
    @Test
    public void urlSelectSetsTypedServer() throws Exception {
        // The API is pointed at a different address first, so the final check shows that the typed
        // address replaced it.
        ApiConfig.apiV7Url = "http://127.0.0.1:9/";
        UrlSelectActivity select = open(UrlSelectActivity.class, new Intent(RuntimeEnvironment.getApplication(), UrlSelectActivity.class));
        AppTestSupport.click(select.chooiseBtn);
        // With the field empty, the switch shows a toast and keeps the screen open.
        assertTrue(ShadowToast.showedToast("不能为空"));
        assertFalse(select.isFinishing());
        ((EditText) select.findViewById(R.id.txt_url)).setText(server.url());
        AppTestSupport.click(select.chooiseBtn);
        assertTrue(select.isFinishing());
        assertEquals(server.url(), ApiConfig.getApiUrl());
        // The chosen address is also stored in preferences under urlTestKey, so it can be read
        // again later.
        assertEquals(server.url(), SharePrefUtil.getString(select, PreferenceKeys.urlTestKey, ""));
    }
}
