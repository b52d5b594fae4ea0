/*
 * Fetches a URL on a background thread, picks a file name, saves the data through FileDownLoad
 * and, once a file is written, asks the media scanner to index it. Reports to downLoad.handler
 * with what 0 on success and 1 otherwise, leaving obj unset.
 */
package com.dordelio.teaworm.library.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

class MediaScanThread extends Thread {
    final FileDownLoad downLoad;
    final String url;

    MediaScanThread(FileDownLoad downLoad, String url) {
        this.downLoad = downLoad;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            Message message = downLoad.handler.obtainMessage();
            String path,fileName;
            // The check is true only when the marker appears after index 0. Such a URL is fetched
            // unchanged and saved under the current millisecond time plus ".jpg".
            if(url.lastIndexOf("rongcloud-image")>0){
                 path = url;
                 fileName = System.currentTimeMillis()+".jpg";
            }else{
                path = FileUtil.getFilePath(url);
                 fileName = FileUtil.getFileName(path);
            }
            InputStream in = downLoad.getInputStream(path);
            // An empty derived name skips writing and reports code 1.
            if (!CommonUtils.isEmpty(fileName)) {
                File file = downLoad.write2SDFromInput(fileName, in);
                if(file!=null){
                    message.what = 0;
                    // Without a context the scan request is skipped, but code 0 is still sent.
                    if(downLoad.mContext!=null){
                        downLoad.mContext.sendBroadcast(new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.parse("file://" + file.getAbsolutePath())));
                    }
                }else{
                    message.what = 1;
                }
            } else {
                message.what = 1;
            }
            downLoad.handler.sendMessage(message);
        } catch (IOException e) {
            e.printStackTrace();
            downLoad.handler.sendEmptyMessage(1);
        }
    }
}
