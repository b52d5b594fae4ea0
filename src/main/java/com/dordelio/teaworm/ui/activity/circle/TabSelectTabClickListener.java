/*
 * Toggles the tapped tab in and out of TabSelectActivity.selectedTabs, allowing at most 3. It then
 * makes the submit button active only while a tab is selected, and redraws the tab list.
 */
package com.dordelio.teaworm.ui.activity.circle;

import com.dordelio.teaworm.entity.TabObject;
import com.dordelio.teaworm.listener.PositionListener;
import com.dordelio.teaworm.utils.ToastUtils;

import java.util.ArrayList;

class TabSelectTabClickListener implements PositionListener {
    final TabSelectActivity activity;
    /**
     * Raw list whose elements are cast to TabObject, so it must hold only TabObject items at the
     * same indices the adapter reports.
     */
    final ArrayList tabs;

    TabSelectTabClickListener(TabSelectActivity activity, ArrayList tabs) {
        this.activity = activity;
        this.tabs = tabs;
    }

    @Override
    public void onPositionSelected(int position) {
        TabObject tab = (TabObject) tabs.get(position);
        if (tab.isSelect()) {
            tab.setSelect(false);
            activity.selectedTabs.remove(tab);
        } else if (activity.selectedTabs.size() < 3) {
            tab.setSelect(true);
            activity.selectedTabs.add(tab);
        } else {
            ToastUtils.show("最多能选择3个标签！");
        }
        if (activity.selectedTabs.size() > 0) {
            activity.submitBtn.setActivated(true);
        } else {
            activity.submitBtn.setActivated(false);
        }
        activity.adapter.notifyDataSetChanged();
    }
}
