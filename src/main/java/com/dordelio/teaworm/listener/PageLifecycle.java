package com.dordelio.teaworm.listener;

import android.os.Bundle;

/**
 * Page lifecycle steps from start to destroy; only onCreate receives a Bundle.
 */
public interface PageLifecycle {
    public void onStart();
    public void onCreate(Bundle bundle);
    public void onResume();
    public void onPause();
    public void onStop();
    public void onDestroy();
}
