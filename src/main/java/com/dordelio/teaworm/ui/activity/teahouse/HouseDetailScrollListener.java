/*
 * A scroll listener for the house-detail list that sums the vertical scroll distance to drive the
 * title's alpha. When scrolling stops, it logs whether the list rests fully at its top, or at its
 * last item with no more pages to load.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dordelio.teaworm.library.utils.Logger;

class HouseDetailScrollListener extends RecyclerView.OnScrollListener {

    final HouseDetailActivity activity;

    final LinearLayoutManager layoutManager;

    HouseDetailScrollListener(HouseDetailActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
                Logger.i("开始");
                break;
            case RecyclerView.SCROLL_STATE_IDLE:
                Logger.i("idle");
                int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // Both conditions must hold: the last item must be fully visible, and the
                // presenter must have nothing more to load.
                if (lastVisiblePosition == layoutManager.getItemCount() - 1 && !activity.presenter.hasMore()) {
                    Logger.i("底部");
                }
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    Logger.i("头部");
                }
                break;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy is signed, so the sum tracks the scroll offset: scrolling down 30, down 20, then up
        // 10 leaves pageIndex at 40, and that value sets the title alpha.
        activity.pageIndex += dy;
        activity.updateTitleAlpha(activity.pageIndex);
    }
}
