/*
 * Runs a message loop: Looper.prepare gives the thread a queue, then Looper.loop blocks, handling
 * messages until the looper is quit.
 */
package com.dordelio.teaworm.library.utils;

import android.os.Looper;

class LooperThread extends Thread {
    final CrashHandler crashHandler;

    LooperThread(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    @Override
    public void run() {
        Looper.prepare();
        Looper.loop();
    }
}
