/*
 * Handles refresh and load-more for the tea card list. A refresh re-initializes the presenter and
 * lifts the load-more block. A load-more asks the presenter for page 1 while data remains, and
 * otherwise marks the end of the list.
 */
package com.dordelio.teaworm.ui.activity.personal;

import com.dordelio.teaworm.entity.TeaCardObject;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

class TeaCardListRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
  final TeaCardListActivity activity;

  TeaCardListRefreshListener(TeaCardListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    activity.presenter.initialized();
    activity.layout.releaseLoadMore();
  }

  @Override
  public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    if (activity.presenter.hasMore()) {
      activity.presenter.loadPage(1);
    } else {
      // At the end, load state 1 is set, an empty TeaCardObject row is appended and the list is
      // redrawn; load-more then stays blocked until the next refresh releases it.
      activity.adapter.setLoadState(1);
      activity.adapter.add(new TeaCardObject());
      activity.adapter.notifyDataSetChanged();
      activity.layout.forbidLoadMore();
    }
    return true;
  }
}
