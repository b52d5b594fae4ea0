/*
 * Toggles a contact in the remind list's selection and keeps each RemindObject's select flag in
 * step with activity.selectedList, with at most 10 selected. Afterwards, the submit button is
 * active only while at least one contact is selected.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;
import android.widget.AdapterView;

import com.dordelio.teaworm.entity.RemindObject;
import com.dordelio.teaworm.utils.ToastUtils;

class RemindListItemClickListener implements AdapterView.OnItemClickListener {
    final RemindListActivity activity;

    RemindListItemClickListener(RemindListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RemindObject remindObject = (RemindObject) activity.adapter.getItem(position);
        // A null item is ignored and leaves the list and the button state as they were.
        if (remindObject != null) {
            if (remindObject.isSelect()) {
                remindObject.setSelect(false);
                activity.selectedList.remove(remindObject);
                activity.adapter.notifyDataSetChanged();
            } else if (activity.selectedList.size() >= 10) {//已有10个人
                ToastUtils.show("最多只能提醒10个人");
            } else {
                remindObject.setSelect(true);
                activity.selectedList.add(remindObject);
                activity.adapter.notifyDataSetChanged();
            }
            if (activity.selectedList.size() > 0) {
                activity.submitBtn.setActivated(true);
            } else {
                activity.submitBtn.setActivated(false);
            }
        }
    }
}
