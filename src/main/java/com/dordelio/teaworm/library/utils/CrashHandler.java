/*
 * Records uncaught exceptions to files before the previous handler runs. init must come first: it
 * sets a crash folder under the app's files directory, remembers the existing default handler and
 * installs this one. Each crash then writes a stack trace file and keeps at most ten of the files
 * the filter accepts.
 */
package com.dordelio.teaworm.library.utils;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;

/**
 * 未捕获异常处理：把崩溃信息写到应用目录 crash/ 下的 .log 文件（只保留最近 10 个），再交给系统默认处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final int MAX_LOG_COUNT = 10;
    private static CrashHandler instance;

    private Thread.UncaughtExceptionHandler defaultHandler;
    private File logDir;

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        logDir = new File(context.getApplicationContext().getFilesDir(), "crash");
        // Kept so uncaughtException can pass the crash on afterwards.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        saveCrashLog(ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveCrashLog(Throwable ex) {
        if (!logDir.exists() && !logDir.mkdirs()) {
            return;
        }
        try (PrintWriter writer = new PrintWriter(new FileWriter(
                new File(logDir, "crash-" + System.currentTimeMillis() + ".log")))) {
            ex.printStackTrace(writer);
        } catch (IOException e) {
            Logger.e("save crash log: " + e);
        }
        File[] logs = logDir.listFiles(new CrashLogFilter(this));
        if (logs != null && logs.length > MAX_LOG_COUNT) {
            // Files written here are named crash-<millis>.log, and millisecond values of equal
            // length sort in time order, so the oldest come first. With 12 logs, the first 2 are
            // deleted.
            Arrays.sort(logs);
            for (int i = 0; i < logs.length - MAX_LOG_COUNT; i++) {
                logs[i].delete();
            }
        }
    }
}
