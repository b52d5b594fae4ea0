/*
 * Runs MainActivity's startup work in order: start TeawormService, create the activity's
 * ActionReceiver if it is missing and register it, then check for an app update only when
 * NetStateReceiver reports a network. The receiver is stored back on the activity, so later code
 * there sees the same instance.
 */
package com.dordelio.teaworm.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;

import com.dordelio.teaworm.TeawormService;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.utils.UpdateChecker;

class MainStartupRunnable implements Runnable {
    final MainActivity mainActivity;

    MainStartupRunnable(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void run() {
        // startService
        Intent startIntent = new Intent(mainActivity, TeawormService.class);
        mainActivity.startService(startIntent);
        final IntentFilter filter = new IntentFilter();
        // Reusing an existing receiver keeps repeated runs from creating a second instance.
        if (mainActivity.receiver == null) {
            mainActivity.receiver = mainActivity.new ActionReceiver();
        }
        mainActivity.registerReceiver(mainActivity.receiver, filter);
        // Offline starts skip the update check entirely.
        if (NetStateReceiver.isNetworkAvailable()) {
            // Check update
            UpdateChecker updateChecker = new UpdateChecker(mainActivity);
            updateChecker.checkUpdate();
        }
    }
}
