// Stand-in for Getui's PushManager (push): initialize gives the device a client id, kept in the app's
// preferences, and tells the app's receiver; a push (deliverPayload) reaches the receiver the same way, as the
// broadcast "com.igexin.sdk.action." + the PUSH_APPID meta-data, extras action 10002 + clientid / 10001 + payload.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.UUID;

public class PushManager {

    private static final PushManager instance = new PushManager();

    private String clientId;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        Context app = context.getApplicationContext();
        SharedPreferences prefs = app.getSharedPreferences("getui", Context.MODE_PRIVATE);
        String id = prefs.getString("clientid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", id).apply();
        }
        clientId = id;
        Bundle extras = new Bundle();
        extras.putInt("action", 10002);
        extras.putString("clientid", id);
        broadcast(app, extras);
    }

    /** The device's client id, null before initialize. */
    public String getClientid(Context context) {
        return clientId;
    }

    /** Stand-in's test/run hook: a push with this payload arrives for the app. */
    public static void deliverPayload(Context context, String payload) {
        Bundle extras = new Bundle();
        extras.putInt("action", 10001);
        extras.putByteArray("payload", payload.getBytes());
        broadcast(context.getApplicationContext(), extras);
    }

    private static void broadcast(Context app, Bundle extras) {
        String appId;
        try {
            Bundle meta = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            appId = meta != null ? meta.getString("PUSH_APPID") : null;
        } catch (PackageManager.NameNotFoundException e) {
            appId = null;
        }
        if (appId == null) {
            return;
        }
        Intent intent = new Intent("com.igexin.sdk.action." + appId);
        intent.setPackage(app.getPackageName());
        intent.putExtras(extras);
        app.sendBroadcast(intent);
    }
}
