/*
 * Robolectric test that open screens react to the network going away and coming back. Connectivity
 * is changed by setting the shadow ConnectivityManager's active network, sending a
 * CONNECTIVITY_ACTION broadcast and running the main looper so that receivers handle it. The test
 * opens the message screen, goes offline and opens the fans screen from it. It expects the
 * check-network text instead of the list, then restores the saved network and waits for the list
 * to load.
 */
package com.dordelio.teaworm.ui.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordelio.teaworm.AppTestRunner;
import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.MessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Job K2: the open screens hear when the network goes and comes back. */
@RunWith(AppTestRunner.class)
public class NetStateTest {

    /**
     * Shared by the helpers and the test. Robolectric's application for this test run.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.loginAs(server, "1");
    }

    @After
    public void tearDown() {
        server.stop();
        // Logging out clears the application's login state, so the next test does not start logged
        // in.
        TeawormApplication.getInstance().logout();
    }

    /**
     * A null info means no active network. The broadcast alone only queues delivery;
     * idleMainLooper runs the receivers before the caller's next assertion.
     */
    private void network(NetworkInfo info) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals this text exactly.
     * Children of a ViewGroup are searched in order, and any other view yields false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** K2: new fans opened offline ask to check the network; when it comes back the screen loads its list. */
    @Test
    public void screenReloadsWhenTheNetworkComesBack() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The default active network is saved before going offline, so that the same info can be
        // restored later.
        NetworkInfo online = manager.getActiveNetworkInfo();
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class,
                new Intent(app, MessageActivity.class)).setup().get();
        // The network drops while the message screen is already open, so it is already running
        // when the broadcast arrives.
        network(null);

        AppTestSupport.click(message.findViewById(R.id.rlayout_fans));
        QueryFansActivity fans = Robolectric.buildActivity(QueryFansActivity.class,
                shadowOf(message).getNextStartedActivity()).setup().get();
        // While offline the fans screen has no list view at all, only the check-network message.
        assertNull(fans.findViewById(R.id.list_focus));
        assertTrue(shows(fans.getWindow().getDecorView(), app.getString(R.string.check_network)));

        network(online);
        // Reloading after the network returns is asynchronous, so the test waits. The null check
        // comes first because the list view appears only after the reload, and one row is expected
        // for user "1".
        AppTestSupport.waitFor(() -> fans.findViewById(R.id.list_focus) != null
                && ((RecyclerView) fans.findViewById(R.id.list_focus)).getAdapter().getItemCount() == 1);
        // Once the list shows, the check-network text is gone from the whole window.
        assertFalse(shows(fans.getWindow().getDecorView(), app.getString(R.string.check_network)));
    }
}
