/*
 * Logs in through QQ, WeChat and Weibo, with the test setting each platform's user in ShareSDK and
 * a local server holding users and bindings. The install helper registers a package with the
 * shadow package manager, so the app sees that platform's client as installed. The tests cover
 * four cases: a nickname that is taken, a nickname that is too long, and an account that is
 * already bound, plus the missing-client toast. tearDown clears the user and account of each of
 * the three platforms before stopping the server.
 */
package com.dordelio.teaworm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.server.AppServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job A5: log in with QQ / WeChat / Weibo through ShareSDK, confirming a nickname when the server asks. */
@RunWith(AppTestRunner.class)
public class ThirdLoginTest {

    /**
     * Started before each test and stopped after it.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // Each test starts logged out.
        TeawormApplication.getInstance().logout();
    }

    @After
    public void tearDown() {
        // Clears the set user and the stored account of each platform the tests use, so none
        // carries into the next test.
        for (String platform : new String[]{"QQ", "Wechat", "SinaWeibo"}) {
            ShareSDK.setPlatformUser(platform, null, null, null);
            ShareSDK.getPlatform(RuntimeEnvironment.getApplication(), platform).removeAccount();
        }
        server.stop();
    }

    @Test
    public void qqLoginAsksForAnotherNicknameWhenTaken() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no user, the personal button starts LoginActivity; that intent is then used to
        // build the screen.
        AppTestSupport.click(main.findViewById(R.id.btn_personal));
        Intent loginIntent = shadowOf(main).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();

        AppTestSupport.click(login.findViewById(R.id.img_login_qq));
        // Without the QQ package installed, the tap only shows a toast.
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());

        install("com.tencent.mobileqq");
        // The platform nickname is one the server treats as taken, so it asks for another.
        ShareSDK.setPlatformUser("QQ", "qq-openid-7", "茶小蠕", "http://127.0.0.1/qq-icon.png");
        AppTestSupport.click(login.findViewById(R.id.img_login_qq));
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the server's reason and prefills the platform nickname.
        assertEquals("此昵称已被使用，请更换", ((TextView) dialog.findViewById(R.id.txt_third_comment)).getText().toString());
        EditText nickname = (EditText) dialog.findViewById(R.id.edt_third_nickname);
        assertEquals("茶小蠕", nickname.getText().toString());

        nickname.setText("QQ茶友");
        // Saving a new nickname creates the user and binds the QQ openId to it with type 3.
        AppTestSupport.click(dialog.findViewById(R.id.btn_third_save));
        AppTestSupport.waitFor(() -> TeawormApplication.getInstance().getUserInfo() != null);

        JSONObject user = server.store.find("users", "nickName", "QQ茶友");
        assertEquals(user.getString("uid"), TeawormApplication.getInstance().getUserInfo().getUid());
        JSONObject binding = server.store.find("bindings", "openId", "qq-openid-7");
        assertEquals("3", binding.getString("type"));
        assertEquals(user.getString("uid"), binding.getString("uid"));
        // The new user's head image is the platform's icon URL.
        assertEquals("http://127.0.0.1/qq-icon.png", user.getString("headImg"));
        // After login the main pager sits on page index 3.
        assertEquals(3, ((android.support.v4.view.ViewPager) main.findViewById(R.id.main_viewpager)).getCurrentItem());
    }

    @Test
    public void longNicknameIsCutAndCheckedInTheDialog() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        install("com.sina.weibo");
        // The platform nickname has ten characters, counting the space.
        ShareSDK.setPlatformUser("SinaWeibo", "wb-openid-9", "一二三 四五六七八九", "");
        AppTestSupport.click(login.findViewById(R.id.img_login_weibo));
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView comment = (TextView) dialog.findViewById(R.id.txt_third_comment);
        assertEquals("昵称长度超限，请修改", comment.getText().toString());
        EditText nickname = (EditText) dialog.findViewById(R.id.edt_third_nickname);
        // The dialog cuts the nickname to its first eight characters, still with the space.
        assertEquals("一二三 四五六七", nickname.getText().toString());

        int requests = server.requests.size();
        // The request count is taken so the test can show that saving sends nothing.
        AppTestSupport.click(dialog.findViewById(R.id.btn_third_save));
        // Saving a name that contains a space is refused in the dialog, so no request is sent and
        // no binding is stored.
        assertEquals("昵称违规，请修改", comment.getText().toString());
        assertEquals(requests, server.requests.size());
        assertNull(server.store.find("bindings", "openId", "wb-openid-9"));
        // what is typed keeps only letters, digits and Chinese
        nickname.setText("茶 友!");
        assertEquals("茶友", nickname.getText().toString());
    }

    @Test
    public void boundAccountLogsInWithoutDialog() throws Exception {
        // Binding wx-openid-2 to user 2 beforehand means the WeChat login needs no nickname step.
        server.store.table("bindings").add(new JSONObject().put("uid", "2").put("type", "2").put("openId", "wx-openid-2"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        install("com.tencent.mm");
        ShareSDK.setPlatformUser("Wechat", "wx-openid-2", "龙井客", "");
        AppTestSupport.click(login.findViewById(R.id.img_login_wechat));
        // The login screen finishes once the bound account is logged in.
        AppTestSupport.waitFor(login::isFinishing);
        assertEquals("2", TeawormApplication.getInstance().getUserInfo().getUid());
        // No dialog was created at any point in this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Marks a package as installed in the shadow package manager, which the platform checks rely
     * on.
     */
    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
