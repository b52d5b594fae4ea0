/*
 * Passes download results to the FileDownLoad listener on this Handler's own thread: what 0 means
 * success, with msg.obj cast to the path String, and any other what means failure; with no
 * listener set the message is dropped.
 */
package com.dordelio.teaworm.library.utils;

import android.os.Handler;
import android.os.Message;

class DownloadHandler extends Handler {
    final FileDownLoad downLoad;

    DownloadHandler(FileDownLoad downLoad) {
        this.downLoad = downLoad;
    }

    @Override
    public void handleMessage(Message msg) {
        if (downLoad.listener != null) {
            if (msg.what == 0) {
                String path = (String) msg.obj;
                downLoad.listener.onSuccess(path);
            } else {
                downLoad.listener.onFail();
            }
        }
    }
}
