package com.dordelio.teaworm.ui.activity.find;

import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

/**
 * 茶课堂列表下拉刷新: 重新加载列表; 列表没有分页, 不加载更多
 */
class TeaClassroomRefreshDelegate implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final TeaClassroomActivity activity;

    TeaClassroomRefreshDelegate(TeaClassroomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        activity.presenter.loadClassroom();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
