package com.dordelio.teaworm.ui.fragment;

import android.os.Bundle;

import com.dordelio.teaworm.entity.HotTabObject;
import com.dordelio.teaworm.listener.PositionListener;
import com.dordelio.teaworm.ui.activity.circle.TalkTabDetailActivity;

/**
 * 点击热门标签: 打开该话题的说说列表
 */
class HotTabItemCallback implements PositionListener {
    final CircleHotFragment fragment;

    HotTabItemCallback(CircleHotFragment circleHotFragment) {
        fragment = circleHotFragment;
    }

    @Override
    public void onPositionSelected(int position) {
        HotTabObject tab = (HotTabObject) fragment.hotTabAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("tabId", tab.getTagId());
        bundle.putString("tabName", tab.getTitle());
        fragment.readyGo(TalkTabDetailActivity.class, bundle);
    }
}
