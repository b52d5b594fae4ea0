/*
 * Opens AddHouseCommentActivity for a result when this lifecycle listener's release fires. It
 * passes the house id and, when details have loaded, the house name.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.os.Bundle;

import com.dordelio.teaworm.listener.BaseLifecycleListener;

class HouseCommentActionListener extends BaseLifecycleListener {
  final HouseDetailActivity activity;

  HouseCommentActionListener(HouseDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void release() {
    Bundle b = new Bundle();
    b.putString("houseId", activity.houseId);
    // houseDetail is null until details load; in that case the name is left out of the bundle
    // instead of dereferencing null.
    if (activity.houseDetail != null) {
      b.putString("houseName", activity.houseDetail.getThName());
    }
    activity.readyGoForResult(AddHouseCommentActivity.class, 108, b);
  }
}
