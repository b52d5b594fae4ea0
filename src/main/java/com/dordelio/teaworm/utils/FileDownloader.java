/*
 * Downloads an APK for a given version code into the app's downloads folder and reports its start,
 * progress and outcome to a DownloadListener on the main thread. download() posts onStart, then a
 * worker thread streams the response through save() into a .tmp file. The file is renamed to its
 * final name only after the whole body is saved, so getDownloadedFile() and isDownloaded() never
 * see a partial download. getApkFile() gives the single path that both the downloader and the
 * lookup use, and every listener call is posted through the one main-thread Handler.
 */
package com.dordelio.teaworm.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.library.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包到应用目录（teaworm_版本号.apk），在工作线程下载，回调在主线程
 */
public class FileDownloader {

    public interface DownloadListener {
        void onStart();

        void onProgress(int progress);

        void onFinish(File file);

        void onFail();
    }

    /**
     * One Handler on the main looper. Posts from the calling thread and from the worker run in the
     * order they were posted, so onStart always runs before any onProgress, onFinish or onFail.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 该版本的安装包是否已下载完成
     */
    public boolean isDownloaded(int versionCode) {
        return getDownloadedFile(versionCode) != null;
    }

    /**
     * 已下载完成的安装包，没有则返回 null
     */
    public File getDownloadedFile(int versionCode) {
        File file = getApkFile(versionCode);
        // An empty file counts as missing, so a zero-length leftover is not reported as a finished
        // download.
        return file.isFile() && file.length() > 0 ? file : null;
    }

    public void download(final String url, final int versionCode, final DownloadListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
            }
        });
        // Network and disk work run on this thread, and the listener is only touched inside the
        // posted runnables.
        new Thread("apk-download") {
            @Override
            public void run() {
                final File file = getApkFile(versionCode);
                // The body is written to a sibling .tmp file and renamed afterwards, so the final
                // name exists only once the whole body has been saved.
                File temp = new File(file.getPath() + ".tmp");
                try {
                    save(url, temp, listener);
                    if (!temp.renameTo(file)) {
                        throw new IOException("cannot rename " + temp);
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFinish(file);
                        }
                    });
                } catch (IOException e) {
                    // Every IOException ends here, including a non-200 response, a timeout and a
                    // failed rename. The partial file is removed before onFail is posted.
                    temp.delete();
                    Logger.e("download " + url + " failed: " + e);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFail();
                        }
                    });
                }
            }
        }.start();
    }

    private void save(String url, File target, final DownloadListener listener) throws IOException {
        // 相对地址(如 app/teaworm_220.apk)以服务器地址为准
        HttpURLConnection connection = (HttpURLConnection) new URL(new URL(ApiConfig.getApiUrl()), url).openConnection();
        // Allows 15 s to connect and 30 s between reads. A timeout surfaces as an IOException, so
        // it ends in onFail.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // getContentLength returns -1 when the server sends no length, and progress then stays
            // at 0 for the whole download.
            long total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastProgress = -1;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    // done is a long, so done * 100 does not overflow for large files. Example:
                    // with total = 81920 and a first read of 8192 bytes, 8192 * 100 / 81920 gives
                    // 10.
                    final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    // Only a changed percentage is posted, so the main thread gets one message per
                    // distinct value rather than one per 8 KB read.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(progress);
                            }
                        });
                    }
                }
            } finally {
                // The finally closes both streams even when a read or write throws, and the outer
                // finally then disconnects.
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    private File getApkFile(int versionCode) {
        Context context = TeawormApplication.getInstance();
        // Uses the app-specific external Downloads directory. When external storage is unavailable
        // this call returns null, and internal storage is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        // Example: versionCode 220 gives teaworm_220.apk. The same name is used for the download
        // target and for the getDownloadedFile lookup.
        return new File(dir, "teaworm_" + versionCode + ".apk");
    }
}
