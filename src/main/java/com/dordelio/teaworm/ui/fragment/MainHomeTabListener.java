/*
 * When released, hides the main fragment's navigation bar, jumps the pager to page index 3 without
 * a scroll animation, and calls hideSignAnimation.
 */
package com.dordelio.teaworm.ui.fragment;

import android.view.View;

import com.dordelio.teaworm.listener.BaseLifecycleListener;

class MainHomeTabListener extends BaseLifecycleListener {
    @Override
    public void release()
    {
        fragment.mNavigationLayout.setVisibility(View.GONE);
        fragment.mainPager.setCurrentItem(3, false);
        fragment.hideSignAnimation();
    }

    MainHomeTabListener(MainFragment mainFragment)
    {
        fragment = mainFragment;
    }

    final MainFragment fragment;
}
