/*
 * Click handler for the community tab's add-talk view, built with the fragment's view binder.
 * ButterKnife's debouncing base filters rapid repeat clicks, and each accepted click calls
 * onAddTalk.
 */
package com.dordelio.teaworm.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommunityAddTalkClickListener extends DebouncingOnClickListener {
    final CommunityTabFragment$$ViewBinder binder;
    final CommunityTabFragment fragment;

    CommunityAddTalkClickListener(CommunityTabFragment$$ViewBinder fragment$$ViewBinder, CommunityTabFragment communityTabFragment) {
        binder = fragment$$ViewBinder;
        fragment = communityTabFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onAddTalk();
    }
}
