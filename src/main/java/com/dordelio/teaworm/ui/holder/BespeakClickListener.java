/*
 * Debounced click handler for the bespeak button of the tea house detail card; a click is passed
 * on to the page's PageLifecycle by calling its onResume, so the page decides what follows.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;
import com.dordelio.teaworm.listener.PageLifecycle;

class BespeakClickListener extends OnNoDoubleClickListener {
    final PageLifecycle     callback;
    final TeaHouseDetailViewHolder holder;

    BespeakClickListener(TeaHouseDetailViewHolder holder, PageLifecycle pageLifecycle) {
        this.holder = holder;
        this.callback = pageLifecycle;
    }

    @Override
    public void onNoDoubleClick(View v) {
        callback.onResume();
    }
}
