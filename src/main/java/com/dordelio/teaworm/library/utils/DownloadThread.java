/*
 * Fetches a URL on a background thread, saves it under the given file name through FileDownLoad,
 * and reports to downLoad.handler: what 0 with the absolute path in obj when a file was written,
 * what 1 otherwise.
 */
package com.dordelio.teaworm.library.utils;

import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

class DownloadThread extends Thread {
    final FileDownLoad downLoad;
    final String url;
    final String fileName;

    DownloadThread(FileDownLoad downLoad, String url, String fileName){
        this.downLoad = downLoad;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        try {
            Message message = downLoad.handler.obtainMessage();
            String path = FileUtil.getFilePath(url);
            InputStream in = downLoad.getInputStream(path);
            File file = downLoad.write2SDFromInput(fileName, in);
            if (file != null) {
                message.what = 0;
                message.obj = file.getAbsolutePath();
            } else {
                message.what = 1;
            }
            downLoad.handler.sendMessage(message);
        } catch (IOException e) {
            e.printStackTrace();
            // On an IOException the message obtained earlier goes unsent; a fresh empty message
            // with code 1 tells the handler instead.
            downLoad.handler.sendEmptyMessage(1);
        }
    }
}
