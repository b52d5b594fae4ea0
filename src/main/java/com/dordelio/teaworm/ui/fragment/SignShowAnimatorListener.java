/*
 * Keeps the main fragment's sign button in a correct state around its show animation.
 */
package com.dordelio.teaworm.ui.fragment;

import android.animation.Animator;
import android.view.View;

/**
 * 签到按钮显示动画: 动画开始时显示按钮, 结束或取消时保持完全显示
 */
class SignShowAnimatorListener implements Animator.AnimatorListener {
    final MainFragment fragment;

    SignShowAnimatorListener(MainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The button is made visible before the first frame, so the fade and scale are seen from
        // the start.
        fragment.signBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        showFully();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        showFully();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    /**
     * This also runs on cancel, so stopping the animation part way never leaves the button faded
     * or shrunk.
     */
    private void showFully() {
        fragment.signBtn.setAlpha(1f);
        fragment.signBtn.setScaleX(1f);
        fragment.signBtn.setScaleY(1f);
    }
}
