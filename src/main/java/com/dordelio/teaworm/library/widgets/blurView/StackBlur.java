/*
 * Blurs a bitmap in pure Java. blur() reads all pixels into an int array and runs boxBlur twice
 * along rows and twice along columns, switching between two arrays, then writes the pixels back.
 * boxBlur keeps running per-channel sums over a window that slides one pixel at a time, so each
 * pixel costs a constant amount of work whatever the radius.
 */
package com.dordelio.teaworm.library.widgets.blurView;

import android.graphics.Bitmap;

/**
 * 纯 Java 的模糊算法: 每个方向做两遍盒式模糊, 相当于三角形(叠加)权重的模糊
 */
public class StackBlur {

    /**
     * When false, or when the input is immutable, blur() works on a mutable ARGB_8888 copy and
     * leaves the input untouched.
     */
    private final boolean mCanModifyBitmap;

    /**
     * @param canModifyBitmap true 时直接模糊传入的位图, false 时模糊它的副本
     */
    public StackBlur(boolean canModifyBitmap) {
        mCanModifyBitmap = canModifyBitmap;
    }

    public Bitmap blur(Bitmap bitmap, float blurRadius) {
        Bitmap target = mCanModifyBitmap && bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // The radius passed in is halved and rounded, with 1 as the least: 8 gives 4, a 9-pixel
        // window; 1 and 0 both give 1.
        int radius = Math.max(1, Math.round(blurRadius / 2));
        int w = target.getWidth();
        int h = target.getHeight();
        // buffer holds the output of each horizontal pass; the vertical pass writes back into
        // pixels, so after both rounds the result is in pixels.
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        target.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 2; pass++) {
            // Rows: h lines of w pixels, adjacent pixels 1 apart, lines w apart.
            boxBlur(pixels, buffer, h, w, radius, 1, w);
            boxBlur(buffer, pixels, w, h, radius, w, 1);
        }
        target.setPixels(pixels, 0, w, 0, 0, w, h);
        return target;
    }

    /**
     * 沿一个方向的盒式模糊: count 条线, 每条 length 个像素; step 为线内相邻像素的间隔, lineStep 为相邻线的间隔
     */
    static void boxBlur(int[] in, int[] out, int count, int length, int radius, int step, int lineStep) {
        for (int line = 0; line < count; line++) {
            int base = line * lineStep;
            int a = 0;
            int r = 0;
            int g = 0;
            int b = 0;
            // Primes the sums for the window centred on pixel 0; indices before the start clamp to
            // the first pixel, so edge pixels are repeated.
            for (int i = -radius; i <= radius; i++) {
                int p = in[base + clamp(i, length) * step];
                // The unsigned shift reads alpha as 0 to 255 without sign extension.
                a += p >>> 24;
                r += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            // A channel sum is at most 255 times the window size, which fits easily in an int for
            // any usable radius.
            int size = radius * 2 + 1;
            for (int i = 0; i < length; i++) {
                // Writes the mean of each channel, then slides the window: adding pixel i + radius
                // + 1 and removing pixel i - radius recentres it on i + 1.
                out[base + i * step] = ((a / size) << 24) | ((r / size) << 16) | ((g / size) << 8) | (b / size);
                int add = in[base + clamp(i + radius + 1, length) * step];
                int remove = in[base + clamp(i - radius, length) * step];
                a += (add >>> 24) - (remove >>> 24);
                r += ((add >> 16) & 0xFF) - ((remove >> 16) & 0xFF);
                g += ((add >> 8) & 0xFF) - ((remove >> 8) & 0xFF);
                b += (add & 0xFF) - (remove & 0xFF);
            }
        }
    }

    /**
     * Keeps an index inside 0 to length - 1, so the window repeats the edge pixels.
     */
    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
