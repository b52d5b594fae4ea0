/*
 * Switches the time picker to editing its second pair of choices. onClick sets the shared wheel
 * index to 2 and refills the week and time wheels with selectedWeek2 and selectedTime2 as the
 * chosen items. It then calls picker.update and picker.updateStatus with the picker's t1 and t2
 * values.
 */
package com.dordelio.teaworm.library.picker;

import android.view.View;

/**
 * 时间选择器: 切换到编辑结束时间
 */
class SecondButtonClickListener implements View.OnClickListener {
    final TimePicker picker;
    final WheelView weekWheel;
    final WheelView timeWheel;

    SecondButtonClickListener(TimePicker picker, WheelView weekWheel, WheelView timeWheel) {
        this.picker = picker;
        this.weekWheel = weekWheel;
        this.timeWheel = timeWheel;
    }

    @Override
    public void onClick(View v) {
        TimePicker.wheelPickerIndex = 2;
        weekWheel.setItems(picker.weekList, picker.selectedWeek2);
        timeWheel.setItems(picker.timeList, picker.selectedTime2);
        picker.update(picker.t2, picker.selectedWeek2, picker.selectedTime2);
        picker.updateStatus(picker.t1, picker.t2, false, false);
    }
}
