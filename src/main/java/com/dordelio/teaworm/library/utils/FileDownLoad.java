/*
 * Downloads an image into a Teaworm folder under the public Pictures directory. downImageFile
 * starts a MediaScanThread with this object and the URL. getInputStream opens the connection and
 * write2SDFromInput copies a stream into the folder. handler is a DownloadHandler built around
 * this object, and listener is the callback set by setFileListener.
 */
package com.dordelio.teaworm.library.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载网络图片保存到相册（Pictures/Teaworm），完成后在主线程回调
 */
public class FileDownLoad {

    public interface FileDownloadListener {
        void onSuccess(String path);

        void onFail();
    }

    private static final String ALBUM_DIR = "Teaworm";

    final Context mContext;
    final Handler handler;
    /**
     * Stays null if setFileListener is never called.
     */
    FileDownloadListener listener;

    public FileDownLoad(Context context) {
        mContext = context;
        handler = new DownloadHandler(this);
    }

    public void setFileListener(FileDownloadListener listener) {
        this.listener = listener;
    }

    /**
     * 下载图片到相册并通知媒体库扫描
     */
    public void downImageFile(String url) {
        new MediaScanThread(this, url).start();
    }

    /**
     * 打开网络地址的输入流，失败返回 null
     */
    InputStream getInputStream(String url) {
        try {
            // Blocks on the network, so it must run off the main thread; connecting and reading
            // time out after 15 and 30 seconds.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Any status other than 200 gives null after disconnecting.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                return null;
            }
            return connection.getInputStream();
        } catch (IOException | IllegalArgumentException e) {
            Logger.e("download " + url + ": " + e);
            return null;
        }
    }

    /**
     * 把输入流写到相册目录下的 fileName，输入流为空时返回 null
     */
    File write2SDFromInput(String fileName, InputStream in) throws IOException {
        // A null stream, which getInputStream returns on failure, gives null without touching
        // storage.
        if (in == null) {
            return null;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ALBUM_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            in.close();
            return null;
        }
        File file = new File(dir, fileName);
        // An existing file with the same name is overwritten.
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
        return file;
    }
}
