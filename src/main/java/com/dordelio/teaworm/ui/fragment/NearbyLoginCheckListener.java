package com.dordelio.teaworm.ui.fragment;

import android.view.View;

import com.dordelio.teaworm.listener.BaseLifecycleListener;
import com.dordelio.teaworm.listener.PositionClickListener;
import com.dordelio.teaworm.utils.LoginThrottle;

/**
 * 列表底部"成为茶馆": 登录后查询入驻进度
 */
class NearbyLoginCheckListener extends BaseLifecycleListener implements PositionClickListener {
    final NearbyFragment fragment;

    NearbyLoginCheckListener(NearbyFragment nearbyFragment) {
        fragment = nearbyFragment;
    }

    @Override
    public void onPositionClick(View v, int position) {
        LoginThrottle.getInstance().checkLogin(fragment.getActivity(), this);
    }

    @Override
    public void release() {
        fragment.bindPresenter.initialized();
    }

    @Override
    public void resume() {
    }
}
