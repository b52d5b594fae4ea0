/*
 * Loads one animation resource when constructed and starts that same Animation object on any view
 * passed in. setLinearInterpolator returns this, so it can be chained before startAnimation.
 */
package com.dordelio.teaworm.library.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

/**
 * 加载动画资源并作用到 View 上
 */
public class AnimationUtil {

    private final Animation animation;

    public AnimationUtil(Context context, int animId) {
        animation = AnimationUtils.loadAnimation(context, animId);
    }

    public AnimationUtil setLinearInterpolator() {
        animation.setInterpolator(new LinearInterpolator());
        return this;
    }

    public void startAnimation(View view) {
        view.startAnimation(animation);
    }
}
