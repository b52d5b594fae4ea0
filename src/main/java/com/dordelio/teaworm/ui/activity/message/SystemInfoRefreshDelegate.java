/*
 * Connects the system-message list's pull-to-refresh and load-more gestures to
 * SystemInfoPresenter. It reaches the presenter and refresh layout through the activity's
 * package-visible fields.
 */
package com.dordelio.teaworm.ui.activity.message;

import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

class SystemInfoRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {
  final SystemInfoActivity activity;

  SystemInfoRefreshDelegate(SystemInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    activity.presenter.initialized();
    // Refreshing starts over from the beginning, so load-more is allowed again even if an earlier
    // last page had forbidden it.
    activity.bgaLayout.releaseLoadMore();
  }

  @Override
  public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    // With no further pages, load-more is switched off instead of sending a request. The method
    // returns true in both cases.
    if (activity.presenter.isHasMore()) {
      activity.presenter.loadNextPage();
    } else {
      activity.bgaLayout.forbidLoadMore();
    }
    return true;
  }
}
