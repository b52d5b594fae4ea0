/*
 * Slides the swipeable layout one screen width to the left over 500 ms while switching the ad
 * pager to its second-to-last page.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.animation.ObjectAnimator;

class SlideAnimationRunnable implements Runnable {
    final ArticleDetailActivity activity;

    SlideAnimationRunnable(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(activity.swipeableLayout, "x", 0f, -activity.getmScreenWidth());
        animator.setDuration(500);
        animator.start();
        // The pager switches right away, not after the animation ends; a count below 2 would give
        // a negative index.
        activity.pager.setCurrentItem(activity.adAdapter.getCount() - 2);
    }
}
