package com.dordelio.teaworm.library.netstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Every request of the app is gated on NetStateReceiver.isNetworkAvailable(); screens react to its observers. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class NetStateReceiverTest {

    @Test
    public void registeringReadsTheNetworkAndALossIsReported() {
        Application app = RuntimeEnvironment.getApplication();
        NetStateReceiver.registerNetworkStateReceiver(app);
        // Robolectric's default active network is connected, so registering reads it as available.
        assertTrue(NetStateReceiver.isNetworkAvailable());

        final StringBuilder seen = new StringBuilder();
        NetStateReceiver.registerObserver(new NetChangeObserver() {
            @Override
            public void onNetConnected(NetUtils.NetType type) {
                seen.append("up ").append(type);
            }

            @Override
            public void onNetDisConnect() {
                seen.append("down");
            }
        });
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the broadcast makes the receiver read the state again and see it
        // as down.
        Shadows.shadowOf(manager).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is delivered on the main looper.
        ShadowLooper.idleMainLooper();

        assertFalse(NetStateReceiver.isNetworkAvailable());
        // Only the loss is reported: registering an observer doesn't replay the current state.
        assertEquals("down", seen.toString());
    }
}
