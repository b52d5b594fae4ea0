/*
 * Holds one static method that loads an animation resource by id through AnimationUtils; the
 * private constructor keeps it from being instantiated.
 */
package com.dordelio.teaworm.library.widgets.alertdialog;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * 对话框动画的加载
 */
public final class OptAnimationLoader {

    private OptAnimationLoader() {
    }

    /**
     * 读取 anim 资源(&lt;set&gt; 得到 AnimationSet)
     */
    public static Animation loadAnimation(Context context, int id) {
        return AnimationUtils.loadAnimation(context, id);
    }
}
