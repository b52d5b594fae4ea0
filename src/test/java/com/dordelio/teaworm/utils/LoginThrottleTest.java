package com.dordelio.teaworm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.listener.BaseLifecycleListener;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;

/** LoginThrottle: a logged-in user's action runs at once; otherwise the login screen opens first. */
@RunWith(AppTestRunner.class)
public class LoginThrottleTest {

    /**
     * release() is the action LoginThrottle runs, so released shows whether it ran.
     */
    static class Action extends BaseLifecycleListener {
        boolean released;

        @Override
        public void release() {
            released = true;
        }

        @Override
        public void resume() {
        }
    }

    @Test
    public void loggedOutOpensLoginLoggedInRunsAtOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Action action = new Action();
        // Logged out, the action must wait and the login screen must open instead.
        TeawormApplication.getInstance().logout();
        LoginThrottle.getInstance().checkLogin(activity, action);
        assertFalse(action.released);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        AppServer server = AppTestSupport.startServer();
        try {
            AppTestSupport.loginAs(server, "2");
            Action second = new Action();
            LoginThrottle.getInstance().checkLogin(activity, second);
            assertTrue(second.released);
            // The login intent was already taken by the check above, so null here means no new
            // login screen was opened.
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            server.stop();
        }
    }
}
