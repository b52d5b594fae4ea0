/*
 * Builds the opening-time text from a time picker result, then stores it on the basic-info
 * activity and its settled object, shows it and refreshes the next button. Picker messages become
 * toasts.
 */
package com.dordelio.teaworm.ui.activity.settled;

import com.dordelio.teaworm.library.picker.TimePicker;
import com.dordelio.teaworm.utils.ToastUtils;

class BasicInfoTimePickListener implements TimePicker.OnTimePickListener {
    final BasicInfoActivity activity;

    BasicInfoTimePickListener(BasicInfoActivity target) {
        this.activity = target;
    }

    @Override
    public void onTimePicked(String startDate, String startTime, String endDate, String endTime) {
        // For start date A, end date B, start time C and end time D, this gives A至B, two spaces,
        // then C至D.
        this.activity.extraInfo = startDate + "至" + endDate + "  " + startTime + "至" + endTime;

        this.activity.settledObject.setOpenTime(this.activity.extraInfo);
        this.activity.timeText.setText(this.activity.extraInfo);
        this.activity.refreshNextButton();
    }

    @Override
    public void onMsg(String tip) {
        ToastUtils.showToast(tip);
    }
}
