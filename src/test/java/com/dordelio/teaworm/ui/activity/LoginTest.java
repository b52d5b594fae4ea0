/*
 * Logs in with a mobile number and an SMS code against a local server, from a state that setUp
 * forces to logged out. The first test follows the personal button's redirect to LoginActivity and
 * logs in through AppTestSupport. It then waits for the chat client and the client-id post before
 * it checks the stored user. The second test works on the login screen alone and checks two
 * refusals: a malformed number and a wrong code.
 */
package com.dordelio.teaworm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.utils.ApiConfig;

import io.rong.imkit.RongIM;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job A4: log in with a mobile number and an SMS code, from the Me tab's login check. */
@RunWith(AppTestRunner.class)
public class LoginTest {

    /**
     * Started before each test and stopped after it.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // Logging out first makes the personal button start the login screen.
        TeawormApplication.getInstance().logout();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void meTabAsksForLoginThenShowsTheUser() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no user, the personal button starts LoginActivity, which the test then reads from
        // the shadow.
        AppTestSupport.click(main.findViewById(R.id.btn_personal));
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        AppTestSupport.loginThroughApp(login, server, "13900000009");
        // Both conditions are awaited because the checks below need the chat client's user id and
        // the user's stored clientId.
        AppTestSupport.waitFor(() -> RongIM.getInstance().getRongIMClient() != null
                && server.requests.contains(ApiConfig.postClientIdPath));

        JSONObject user = server.store.find("users", "mobile", "13900000009");
        assertEquals(user.getString("uid"), TeawormApplication.getInstance().getUserInfo().getUid());
        assertEquals(user.getString("uid"), RongIM.getInstance().getRongIMClient().getCurrentUserId());
        assertTrue(user.has("clientId"));
        // After login the main pager sits on page index 3.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.main_viewpager)).getCurrentItem());
    }

    @Test
    public void wrongCodeAndInvalidNumber() throws Exception {
        // Started on its own, since the refusals need no main screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText mobile = (EditText) login.findViewById(R.id.edit_moblie);
        // A five-digit number is refused with a toast when a code is asked for.
        mobile.setText("12345");
        AppTestSupport.click(login.findViewById(R.id.btn_verticode));
        assertEquals("手机号码不正确，请重试！", ShadowToast.getTextOfLatestToast());

        mobile.setText("13900000010");
        AppTestSupport.click(login.findViewById(R.id.btn_verticode));
        // the app has the code request's reply (else it may come after the next reply, its toast hiding the refusal)
        AppTestSupport.waitFor(() -> "验证码获取成功，请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.edit_code)).setText("000000".equals(server.store.codes.get("13900000010")) ? "111111" : "000000");
        // The code typed above was chosen to differ from the one the server stored for the number,
        // so this login must be refused.
        AppTestSupport.click(login.findViewById(R.id.btn_login));
        AppTestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The login screen stays open after the refusal.
        assertFalse(login.isFinishing());
        // A token is still held after the refused login.
        assertNotNull(TeawormApplication.getInstance().getToken());
    }
}
