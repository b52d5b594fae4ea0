/*
 * When the animation ends, sets the ad adapter's fixed hint text and then marks the holder's
 * arrowReset flag so the page change listener can see that the animation has finished.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ReleaseHintAnimatorListener extends AnimatorListenerAdapter {
    final ArticleDetailActivity.AdPageChangeListener holder;

    ReleaseHintAnimatorListener(ArticleDetailActivity.AdPageChangeListener holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        holder.activity.adAdapter.hintText.setText("释放滑动查看图文详情");
        holder.arrowReset = true;
    }
}
