/*
 * Click handler on a time picker that switches editing to the first selection. It reloads both
 * wheels with the first week and time, then refreshes the picker.
 */
package com.dordelio.teaworm.library.picker;

import android.view.View;

/**
 * 时间选择器: 切换到编辑开始时间
 */
class FirstButtonClickListener implements View.OnClickListener {
    final TimePicker picker;
    final WheelView weekWheel;
    final WheelView timeWheel;

    FirstButtonClickListener(TimePicker picker, WheelView weekWheel, WheelView timeWheel) {
        this.picker = picker;
        this.weekWheel = weekWheel;
        this.timeWheel = timeWheel;
    }

    @Override
    public void onClick(View v) {
        // A static field, so the value is shared by every TimePicker.
        TimePicker.wheelPickerIndex = 1;
        weekWheel.setItems(picker.weekList, picker.selectedWeek1);
        timeWheel.setItems(picker.timeList, picker.selectedTime1);
        // The wheels are reloaded before update, so they show the first selection when the picker
        // recalculates.
        picker.update(picker.t1, picker.selectedWeek1, picker.selectedTime1);
        picker.updateStatus(picker.t1, picker.t2, true, true);
    }
}
