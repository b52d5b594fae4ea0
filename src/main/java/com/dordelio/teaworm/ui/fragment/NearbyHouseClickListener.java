package com.dordelio.teaworm.ui.fragment;

import android.os.Bundle;

import com.dordelio.teaworm.entity.TeahouseItemObject;
import com.dordelio.teaworm.listener.PositionListener;
import com.dordelio.teaworm.ui.activity.teahouse.HouseDetailActivity;

/**
 * 点击附近的茶馆: 打开茶馆详情
 */
class NearbyHouseClickListener implements PositionListener {
    final NearbyFragment fragment;

    NearbyHouseClickListener(NearbyFragment nearbyFragment) {
        fragment = nearbyFragment;
    }

    @Override
    public void onPositionSelected(int position) {
        TeahouseItemObject item = (TeahouseItemObject) fragment.teahouseAdapter.getItem(position);
        if (item != null) {
            Bundle bundle = new Bundle();
            bundle.putString("houseId", item.getId());
            fragment.readyGo(HouseDetailActivity.class, bundle);
        }
    }
}
