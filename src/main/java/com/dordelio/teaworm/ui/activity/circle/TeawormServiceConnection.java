/*
 * Keeps AddTalkActivity.teawormService in step with the service binding. It is set from the
 * LocalBinder when the connection is made and reset to null on disconnect, which is why callers
 * check it for null.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dordelio.teaworm.TeawormService;

class TeawormServiceConnection implements ServiceConnection {
    final AddTalkActivity activity;

    TeawormServiceConnection(AddTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast requires the bound service to return a TeawormService.LocalBinder; any other
        // binder type throws ClassCastException.
        activity.teawormService = ((TeawormService.LocalBinder) service).getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.teawormService = null;
    }
}
