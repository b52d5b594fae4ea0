/*
 * Builds image request URLs with width, height and blur query parameters. Each named getter fixes
 * a size for one screen place and calls resize, and the blur getters add a radius on top. Local or
 * empty paths pass through unchanged.
 */
package com.dordelio.teaworm.library.utils;

import android.content.Context;

/**
 * 图片地址加上尺寸、模糊等参数，按显示位置取合适大小的图片
 */
public class ImageParameterUtil {

    /** 单图最大显示尺寸的缩放系数 */
    public static final float SCALE_VALUE = 1.0f;

    /** 默认模糊半径 */
    private static final int DEFAULT_BLUR_RADIUS = 20;

    public static String getBannerImg(String url) {
        return resize(url, 750, 0);
    }

    public static String getChachongFrontpage(String url) {
        return resize(url, 750, 0);
    }

    public static String getTeawormList(String url) {
        return resize(url, 750, 400);
    }

    public static String getCollect(String url) {
        return resize(url, 200, 200);
    }

    public static String getCollectTeaMsg(String url) {
        return resize(url, 200, 200);
    }

    public static String getHouseGallery(String url) {
        return resize(url, 300, 300);
    }

    public static String getSign(String url) {
        return resize(url, 600, 0);
    }

    public static String getTeaTab(String url) {
        return resize(url, 120, 120);
    }

    public static String getCompileHeadImg(String url) {
        return resize(url, 200, 200);
    }

    public static String getPersonalHeadImg(String url) {
        return resize(url, 150, 150);
    }

    public static String getContactHeadImg(String url) {
        return resize(url, 100, 100);
    }

    public static String getSpeakHeadImg(String url) {
        return resize(url, 100, 100);
    }

    public static String getTeawormHeadImg(String url) {
        return resize(url, 100, 100);
    }

    public static String getPersonalBlur(String url) {
        // Passes radius 0, so the default radius of 20 is used.
        return blur(url, 100, 0);
    }

    public static String getTeaHouseBlur(String url, int radius) {
        return blur(url, 200, radius);
    }

    public static String getTeaHouseTopBlur(String url, int radius) {
        return blur(url, 375, radius);
    }

    /**
     * 多图中的一张（正方形）
     */
    public static String getMoreTalkImage(String url, int width) {
        return resize(url, width, width);
    }

    /**
     * 单图：按原图宽高的一半取图，宽度不超过屏幕；宽高未知时取半屏宽
     */
    public static String getSingleTalkImage(Context context, String url, int width, int height) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // For an unknown size on a 1080 pixel screen, the width is 540 and no height is sent.
        if (width <= 0 || height <= 0) {
            return resize(url, screenWidth / 2, 0);
        }
        int w = Math.min(width / 2, screenWidth);
        // Keeps the aspect ratio with integer division: 800 by 600 on a 1080 screen gives w = 400
        // and h = 600 * 400 / 800 = 300.
        return resize(url, w, height * w / width);
    }

    private static String blur(String url, int width, int radius) {
        String resized = resize(url, width, 0);
        // An unchanged URL means it was local or empty, so no blur parameter is added to it.
        if (resized == null || resized.equals(url)) {
            return resized;
        }
        return resized + "&blur=" + (radius > 0 ? radius : DEFAULT_BLUR_RADIUS);
    }

    /**
     * 网络图片地址后加上宽高参数（0 表示不限），本地文件和空地址原样返回
     */
    private static String resize(String url, int width, int height) {
        // The text "null" also counts as empty and is returned as is.
        if (CommonUtils.isEmpty(url) || !url.startsWith("http")) {
            return url;
        }
        // Joins with & when the URL already has a query. A URL ending in x.jpg gets ?w=750&h=400,
        // and one already holding ?a=1 gets &w=750&h=400.
        StringBuilder sb = new StringBuilder(url).append(url.indexOf('?') >= 0 ? '&' : '?');
        sb.append("w=").append(width);
        if (height > 0) {
            sb.append("&h=").append(height);
        }
        return sb.toString();
    }
}
