// Stand-in for MobTools' UIHandler (ShareSDK runtime): hands a message to a callback on the main thread.
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UIHandler {

    public static boolean sendEmptyMessage(int what, Handler.Callback callback) {
        Message message = new Message();
        message.what = what;
        return sendMessage(message, callback);
    }

    public static boolean sendMessage(Message message, Handler.Callback callback) {
        return new Handler(Looper.getMainLooper(), callback).sendMessage(message);
    }
}
