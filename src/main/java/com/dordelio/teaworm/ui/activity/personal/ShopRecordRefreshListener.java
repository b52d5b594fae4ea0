/*
 * Drives paging of the shop record list for BGARefreshLayout. A pull-to-refresh restarts the
 * presenter through initialized() and lets load-more run again. A load-more either fetches the
 * next batch or, once the presenter reports no more data, blocks further loading.
 */
package com.dordelio.teaworm.ui.activity.personal;

import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

class ShopRecordRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
  final ShopRecordActivity activity;

  ShopRecordRefreshListener(ShopRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    activity.presenter.initialized();
    activity.shopRecordBga.releaseLoadMore();
  }

  @Override
  public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    if (activity.presenter.hasMore()) {
      activity.presenter.loadMore();
    } else {
      activity.shopRecordBga.forbidLoadMore();
    }
    // true is returned in both branches.
    return true;
  }
}
