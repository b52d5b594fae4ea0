/*
 * Keeps the current network availability and type in static fields shared by the whole process.
 * Each connectivity broadcast re-reads the state, and observers are notified only when
 * availability or type actually changed. registerNetworkStateReceiver should run before relying on
 * isNetworkAvailable(), since the static state starts out as disconnected.
 */
package com.dordelio.teaworm.library.netstatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;

/**
 * 监听网络变化（CONNECTIVITY_CHANGE），记录当前是否有网络，并在状态变化时通知观察者
 */
public class NetStateReceiver extends BroadcastReceiver {

    /**
     * Starts false and NONE, so isNetworkAvailable() reports no network until the state has been
     * read once.
     */
    private static boolean isNetAvailable = false;
    private static NetUtils.NetType netType = NetUtils.NetType.NONE;
    private static final ArrayList<NetChangeObserver> observers = new ArrayList<>();
    private static NetStateReceiver receiver;
    private static Context registeredContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            boolean wasAvailable = isNetAvailable;
            NetUtils.NetType oldType = netType;
            updateState(context);
            // Moving from Wi-Fi to mobile data keeps availability true but changes the type, so
            // observers still receive onNetConnected(CMNET).
            if (wasAvailable != isNetAvailable || oldType != netType) {
                notifyObservers();
            }
        }
    }

    private static void updateState(Context context) {
        isNetAvailable = NetUtils.isNetworkAvailable(context);
        netType = NetUtils.getAPNType(context);
    }

    private static void notifyObservers() {
        // Iterates over a copy, so an observer may unregister itself inside its callback.
        for (NetChangeObserver observer : new ArrayList<>(observers)) {
            if (isNetAvailable) {
                observer.onNetConnected(netType);
            } else {
                observer.onNetDisConnect();
            }
        }
    }

    /**
     * 注册网络变化广播（注册时先读一次当前网络状态）
     */
    public static synchronized void registerNetworkStateReceiver(Context context) {
        // The application context is used so the registration is not tied to one activity's
        // lifetime.
        Context appContext = context.getApplicationContext();
        boolean wasAvailable = isNetAvailable;
        updateState(appContext);
        // Only a change in availability triggers this notification. A type change alone waits for
        // the next broadcast.
        if (wasAvailable != isNetAvailable) {
            // 注册时收到的当前网络状态(粘性广播)
            notifyObservers();
        }
        // Registers a fresh receiver only if none exists or the application context differs.
        // Repeated calls with the same context register once.
        if (receiver == null || registeredContext != appContext) {
            receiver = new NetStateReceiver();
            registeredContext = appContext;
            appContext.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static synchronized void unRegisterNetworkStateReceiver(Context context) {
        if (receiver != null) {
            // Unregisters from the context recorded at registration, whatever context is passed
            // in.
            registeredContext.unregisterReceiver(receiver);
            receiver = null;
            registeredContext = null;
        }
    }

    public static boolean isNetworkAvailable() {
        return isNetAvailable;
    }

    public static void registerObserver(NetChangeObserver observer) {
        // Null and duplicate observers are ignored, so each observer is notified at most once per
        // change.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public static void removeRegisterObserver(NetChangeObserver observer) {
        observers.remove(observer);
    }
}
