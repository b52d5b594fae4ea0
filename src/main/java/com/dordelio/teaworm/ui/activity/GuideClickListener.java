/*
 * On a click that passes OnNoDoubleClickListener, calls readyGoThenKill with MainActivity on the
 * guide activity and then calls finish() on it.
 */
package com.dordelio.teaworm.ui.activity;

import android.view.View;

import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;

/**
 * 引导页点击监听
 */
class GuideClickListener extends OnNoDoubleClickListener {
    final GuideActivity activity;

    GuideClickListener(GuideActivity guideActivity) {
        activity = guideActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.readyGoThenKill(MainActivity.class);
        activity.finish();
    }
}
