/*
 * Empties the app's internal cache folder, and the external one when external storage is mounted.
 * It deletes the files and subfolders inside while leaving the two folders themselves in place.
 */
package com.dordelio.teaworm.library.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 清除应用缓存
 */
public class DataClearManager {

    /**
     * 清除内部缓存和外部缓存目录下的所有文件
     */
    public static void clearAllCache(Context context) {
        deleteDirContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDirContents(context.getExternalCacheDir());
        }
    }

    private static void deleteDirContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Folders are emptied first because delete removes only empty folders.
                deleteDirContents(child);
            }
            child.delete();
        }
    }
}
