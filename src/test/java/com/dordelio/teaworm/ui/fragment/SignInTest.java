/*
 * Covers signing in twice in one day, first from the floating sign button, which passes through
 * login, then from the home menu. Each round checks the dialog text and the server's user
 * experience and signIns records. tearDown settles pending requests, stops the server, then clears
 * LoginActivity's static loginCallback by reflection so a callback captured here cannot fire in a
 * later test.
 */
package com.dordelio.teaworm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.LoginActivity;
import com.dordelio.teaworm.ui.activity.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Job B3: daily sign-in, from the floating sign button (behind the login check) and from the home menu. */
@RunWith(AppTestRunner.class)
public class SignInTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        TeawormApplication.getInstance().logout();
    }

    @After
    public void tearDown() throws Exception {
        HomeScreen.settle(server);
        server.stop();
        Field callback = LoginActivity.class.getDeclaredField("loginCallback");
        callback.setAccessible(true);
        // A null target works here because the field is static.
        callback.set(null, null);
    }

    /** The text the sign-in dialog shows once the server has answered. */
    static String signResult() throws Exception {
        // The dialog and its text view can appear before the reply fills them, so the wait also
        // requires non-empty text.
        HomeScreen.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_info) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_info)).length() > 0);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_info)).getText().toString();
    }

    @Test
    public void signInOnceADayFromTheButtonThenTheMenu() throws Exception {
        // Experience starts at 120, so the 5 points the first sign-in earns show as 125.
        server.store.find("users", "uid", "2").put("exper", 120);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View signButton = main.findViewById(R.id.imgbtn_sign);
        assertEquals(View.VISIBLE, signButton.getVisibility());

        // While logged out, the button starts LoginActivity, and logging in carries the sign-in
        // through.
        AppTestSupport.click(signButton);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        AppTestSupport.loginThroughApp(login, server, "13800000002");

        assertEquals("签到成功,获得5经验值!", signResult());
        assertEquals(View.GONE, signButton.getVisibility());
        JSONObject user = server.store.find("users", "uid", "2");
        assertEquals(125, user.getInt("exper"));
        assertEquals(1, server.store.where("signIns", "uid", "2").size());

        // The first dialog is kept so the wait below can end only on a different latest dialog.
        Dialog first = ShadowDialog.getLatestDialog();
        AppTestSupport.click(first.findViewById(R.id.imgbtn_close));
        AppTestSupport.click(HomeScreen.menuItem(main, "签到"));
        HomeScreen.until(() -> ShadowDialog.getLatestDialog() != first);
        assertEquals(main.getString(R.string.txt_sign_already_info), signResult());
        // The repeat sign-in changes neither the experience nor the count of signIns.
        assertEquals(125, user.getInt("exper"));
        assertEquals(1, server.store.where("signIns", "uid", "2").size());

        // A fresh MainActivity created after the sign-in has the button hidden from the start.
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, later.findViewById(R.id.imgbtn_sign).getVisibility());
    }
}
