/*
 * Opens the teahouse detail screen for a selected list position, looking the item up through the
 * teahouse presenter.
 */
package com.dordelio.teaworm.ui.fragment;

import android.os.Bundle;

import com.dordelio.teaworm.entity.TeahouseItemObject;
import com.dordelio.teaworm.listener.PositionListener;
import com.dordelio.teaworm.ui.activity.teahouse.HouseDetailActivity;

/**
 * 点击茶馆: 打开茶馆详情
 */
class TeahouseItemClickListener implements PositionListener {
    final TeahouseFragment fragment;

    TeahouseItemClickListener(TeahouseFragment teahouseFragment) {
        fragment = teahouseFragment;
    }

    @Override
    public void onPositionSelected(int position) {
        // When the presenter returns no item for this position, nothing opens.
        TeahouseItemObject item = fragment.teahousePresenter.getItem(position);
        if (item != null) {
            Bundle bundle = new Bundle();
            // The detail activity receives the teahouse id under the key houseId.
            bundle.putString("houseId", item.getId());
            fragment.readyGo(HouseDetailActivity.class, bundle);
        }
    }
}
