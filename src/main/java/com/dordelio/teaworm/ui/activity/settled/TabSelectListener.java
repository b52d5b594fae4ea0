/*
 * Toggles the tapped tab, both on its TabObject and in ChooseServeActivity.selectedCategories,
 * with at most two selected. The submit button is then active while any tab is selected, and
 * tabAdapter is refreshed.
 */
package com.dordelio.teaworm.ui.activity.settled;

import com.dordelio.teaworm.entity.TabObject;
import com.dordelio.teaworm.listener.PositionListener;
import com.dordelio.teaworm.utils.ToastUtils;

import java.util.ArrayList;

class TabSelectListener implements PositionListener {
  final ArrayList tabs;
  final ChooseServeActivity activity;

  TabSelectListener(ChooseServeActivity activity, ArrayList tabs) {
    this.activity = activity;
    this.tabs = tabs;
  }

  @Override public void onPositionSelected(int position) {
    // Each item of the raw list is cast when read, and a position outside the list throws.
    TabObject obj = (TabObject) tabs.get(position);

    String tabId = obj.getTabId();

    if (obj.isSelect()) {
      obj.setSelect(false);
      // 移除
      activity.selectedCategories.remove(tabId);
    } else {
      // With two tabs already selected, a third tap only shows the toast and leaves that tab
      // unselected.
      if (activity.selectedCategories.size() < 2) {
        // 是否可以选择
        obj.setSelect(true);
        // 放入
        activity.selectedCategories.add(tabId);
      } else {
        ToastUtils.show("最多能选择2个标签！");
      }
    }

    if (activity.selectedCategories.size() > 0) {
      activity.submitServeBtn.setActivated(true);
    } else {
      activity.submitServeBtn.setActivated(false);
    }

    activity.tabAdapter.notifyDataSetChanged();
  }
}
