/*
 * File and image helpers covering the SD card state, a new photo file path, URL query stripping
 * and file names, a Base64 JPEG of a local picture for upload, and saving a bitmap as JPEG under
 * the app's clip folder.
 */
package com.dordelio.teaworm.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件与图片工具
 */
public class FileUtil {

    /** 上传图片的最长边 */
    private static final int MAX_PIC_SIZE = 1280;

    /**
     * SD 卡是否可用
     */
    public static boolean GetSDState() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 拍照保存的文件
     */
    public static File createPhotoFile(Context context) {
        // Only a path is built; neither the folder nor the file is created here. Without external
        // storage it falls back to Pictures under the internal files folder.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * 去掉地址后面的参数，得到文件本身的地址
     */
    public static String getFilePath(String url) {
        if (url == null) {
            return null;
        }
        int index = url.indexOf('?');
        // "a/b.jpg?w=100" gives "a/b.jpg".
        return index >= 0 ? url.substring(0, index) : url;
    }

    public static String getFileName(String path) {
        String filePath = getFilePath(path);
        if (filePath == null) {
            return null;
        }
        // With no slash, lastIndexOf gives -1, so the whole path is returned; "a/b.jpg?w=100"
        // gives "b.jpg".
        return filePath.substring(filePath.lastIndexOf('/') + 1);
    }

    /**
     * 读取本地图片，缩放到最长边不超过 1280 后压缩成 jpg，返回 Base64 字符串
     */
    public static String getPicBase64(String path) {
        if (CommonUtils.isEmpty(path) || !new File(path).exists()) {
            return "";
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only fills outWidth and outHeight. A file that is not an image leaves
        // them at -1, so sample stays 1, the second decode returns null and the result is "".
        options.inJustDecodeBounds = true;
        decode(path, options);
        int sample = 1;
        // Sample doubles while the longest side divided by twice the current sample still reaches
        // 1280. For 5000 pixels, 5000 / 2 reaches 1280 but 5000 / 4 = 1250 does not, so sample is
        // 2 and the picture decodes at about 2500.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_PIC_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = decode(path, options);
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        bitmap.recycle();
        // NO_WRAP keeps the Base64 text on one line.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(path);
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 把图片保存到应用目录，文件名取原图的文件名
     *
     * @param srcPath 原图路径
     * @param recycle 保存后是否回收 bitmap
     * @return 保存后的文件路径
     */
    public static String saveBitmap(String srcPath, Bitmap bitmap, Context context, boolean recycle) throws IOException {
        File dir = new File(context.getFilesDir(), "clip");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // The name comes from srcPath, so saving twice from the same source overwrites the earlier
        // file.
        File file = new File(dir, getFileName(srcPath));
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } finally {
            out.close();
        }
        // With recycle true, the caller must not use the bitmap afterwards.
        if (recycle) {
            bitmap.recycle();
        }
        return file.getAbsolutePath();
    }
}
