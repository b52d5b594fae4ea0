/*
 * Tests the account-binding screen reached from the Me tab. It covers the listing of mobile and
 * third-party bindings, binding QQ through ShareSDK, and binding a mobile number with an SMS code.
 * It also covers the refusals when a QQ account is already bound to another user or the code is
 * wrong. Each test starts its own server and logs in itself, because one test first adds a user
 * without a mobile number. QQ is primed by installing its package in the shadow package manager
 * and setting a platform user in ShareSDK; tearDown clears both so they do not carry into later
 * tests. openBindings walks from the main screen through the profile editor to the binding list.
 */
package com.dordelio.teaworm.ui.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs A7 and A8: the account bindings, reached from the Me tab through the profile editor. */
@RunWith(AppTestRunner.class)
public class BindAccountTest {

    /**
     * One server per test; tests read and change its store directly.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        // ShareSDK's platform state lives for the whole process, so the primed QQ user and any
        // authorised account are cleared after each test.
        ShareSDK.setPlatformUser("QQ", null, null, null);
        ShareSDK.getPlatform(RuntimeEnvironment.getApplication(), "QQ").removeAccount();
        server.stop();
    }

    /** A8: the list shows the bindings; a QQ account is bound through ShareSDK. */
    @Test
    public void bindQqFromTheBindingList() throws Exception {
        AppTestSupport.loginAs(server, "1");
        BindIdActivity bind = openBindings();
        TextView qq = (TextView) bind.findViewById(R.id.txt_bind_qq);
        // The binding texts are filled asynchronously; an empty QQ text means the reply has not
        // arrived yet.
        AppTestSupport.waitFor(() -> qq.getText().length() > 0);
        assertEquals("13800000001", ((TextView) bind.findViewById(R.id.txt_bind_mobile)).getText().toString());
        assertEquals("未绑定", qq.getText().toString());

        // Registers QQ's package with the shadow package manager, so the app finds the QQ client
        // installed.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // The QQ login that ShareSDK will report: this openid and nickname.
        ShareSDK.setPlatformUser("QQ", "qq-openid-1", "茶小蠕QQ", "");
        AppTestSupport.click(bind.findViewById(R.id.layout_bind_qq));
        // The QQ label changes once the server has stored the binding.
        AppTestSupport.waitFor(() -> "绑定".equals(qq.getText().toString()));

        JSONObject binding = server.store.find("bindings", "openId", "qq-openid-1");
        assertEquals("1", binding.getString("uid"));
        // The binding row records the logged-in uid and the type value the server uses for a QQ
        // binding.
        assertEquals("3", binding.getString("type"));
        // Only QQ was bound; the other platform stays unbound.
        assertEquals("未绑定", ((TextView) bind.findViewById(R.id.txt_bind_weixin)).getText().toString());
    }

    /** A7: a user without a mobile number binds one with an SMS code. */
    @Test
    public void bindMobileWithCode() throws Exception {
        // User 77 is added with no mobile field, so the binding list shows the mobile as unbound.
        server.store.table("users").add(new JSONObject().put("uid", "77").put("nickName", "微信茶友").put("sex", "1")
                .put("level", "1").put("certification", "0"));
        AppTestSupport.loginAs(server, "77");
        BindIdActivity bind = openBindings();
        TextView mobileTxt = (TextView) bind.findViewById(R.id.txt_bind_mobile);
        AppTestSupport.waitFor(() -> "未绑定".equals(mobileTxt.getText().toString()));

        AppTestSupport.click(bind.findViewById(R.id.layout_bind_mobile));
        // The mobile-binding screen is built from the intent the list row started.
        BindMobileActivity mobile = Robolectric.buildActivity(BindMobileActivity.class,
                shadowOf(bind).getNextStartedActivity()).setup().get();
        ((EditText) mobile.findViewById(R.id.edit_moblie)).setText("13900000077");
        AppTestSupport.click(mobile.findViewById(R.id.btn_verticode));
        // server.store.codes maps each number to the code the server issued; the test waits for
        // it, then types it in.
        AppTestSupport.waitFor(() -> server.store.codes.containsKey("13900000077"));
        ((EditText) mobile.findViewById(R.id.edit_code)).setText(server.store.codes.get("13900000077"));
        AppTestSupport.click(mobile.findViewById(R.id.btn_bind_mobile));
        // The screen closes itself after a successful bind.
        AppTestSupport.waitFor(mobile::isFinishing);

        assertEquals("13900000077", server.store.find("users", "uid", "77").getString("mobile"));
        // Back on the binding list, the new number shows once it has been reloaded.
        AppTestSupport.waitFor(() -> "13900000077".equals(mobileTxt.getText().toString()));
    }

    @Test
    public void wrongCodeAndAccountBoundElsewhere() throws Exception {
        // This QQ openid is already bound to user 2, so binding it as user 1 must be refused.
        server.store.table("bindings").add(new JSONObject().put("uid", "2").put("type", "3").put("openId", "qq-openid-2"));
        AppTestSupport.loginAs(server, "1");
        // Built with no intent, directly as the binding list.
        BindIdActivity bind = Robolectric.buildActivity(BindIdActivity.class).setup().get();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ShareSDK.setPlatformUser("QQ", "qq-openid-2", "龙井客", "");
        AppTestSupport.click(bind.findViewById(R.id.layout_bind_qq));
        AppTestSupport.waitFor(() -> "该账号已绑定其他用户".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal adds no row; only user 2's binding for this openid exists.
        assertEquals(1, server.store.where("bindings", "openId", "qq-openid-2").size());

        // Built directly, with user 1 still logged in.
        BindMobileActivity mobile = Robolectric.buildActivity(BindMobileActivity.class).setup().get();
        EditText mobileEdit = (EditText) mobile.findViewById(R.id.edit_moblie);
        mobileEdit.setText("13900000078");
        AppTestSupport.click(mobile.findViewById(R.id.btn_verticode));
        // the app has the code request's reply (else it may come after the next reply, its toast hiding the refusal)
        AppTestSupport.waitFor(() -> "验证码获取成功，请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) mobile.findViewById(R.id.edit_code)).setText("000000".equals(server.store.codes.get("13900000078")) ? "111111" : "000000");
        // The code typed above always differs from the issued one: 111111 if the server stored
        // 000000, otherwise 000000.
        AppTestSupport.click(mobile.findViewById(R.id.btn_bind_mobile));
        AppTestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused bind clears the typed mobile number.
        assertEquals("", mobileEdit.getText().toString());
        assertTrue(!mobile.isFinishing());
        // User 1's stored mobile is unchanged.
        assertEquals("13800000001", server.store.find("users", "uid", "1").getString("mobile"));
    }

    /** Me tab -> avatar (profile editor) -> account bindings. */
    private static BindIdActivity openBindings() throws Exception {
        // Me tab, then the avatar opens the profile editor; each hop is built from the intent the
        // previous screen started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.click(main.findViewById(R.id.btn_personal));
        AppTestSupport.click(main.findViewById(R.id.img_home_user_headImg));
        // The profile editor, built from the intent the Me tab's avatar started.
        Activity compile = Robolectric.buildActivity(CompileUserActivity.class, next(main)).setup().get();
        // the profile's loading view stands where the page is until the reply comes
        AppTestSupport.waitFor(() -> compile.findViewById(R.id.rlayout_compile_bind) != null);
        // The bindings row opens the binding list.
        AppTestSupport.click(compile.findViewById(R.id.rlayout_compile_bind));
        return Robolectric.buildActivity(BindIdActivity.class, next(compile)).setup().get();
    }

    /**
     * Takes the next intent that activity started, failing at once if it started none, so a broken
     * hop fails at the right step.
     */
    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue(intent != null);
        return intent;
    }
}
