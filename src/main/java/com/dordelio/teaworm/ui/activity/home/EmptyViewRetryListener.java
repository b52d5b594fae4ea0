/*
 * Retries loading the tag article list when the empty page is tapped. With a network, it shows the
 * loading state, reinitialises the presenter and requests data for the activity's tagId. Without
 * one, it shows the network-error view.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.view.View;

import com.dordelio.teaworm.library.netstatus.NetStateReceiver;

//标签文章列表 空页面点击重新加载
class EmptyViewRetryListener implements View.OnClickListener {
    final ArticleTagListActivity activity;

    EmptyViewRetryListener(ArticleTagListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetStateReceiver.isNetworkAvailable()) {
            activity.showLoading();
            // The presenter is reinitialised before loadData, so the reload does not continue from
            // earlier list state.
            activity.presenter.initialized();
            activity.presenter.loadData(activity.tagId, false);
        } else {
            activity.showNetError();
        }
    }
}
