/*
 * Handles confirm for the time picker. Without a listener nothing happens. With judge on, a start
 * week index after the end, or a start time index not below the end, is reported through onMsg and
 * stops there. Otherwise onTimePicked gets both week and time choices.
 */
package com.dordelio.teaworm.library.picker;

/**
 * 时间选择器的确定: 需要检查时, 开始须早于结束, 否则只提示
 */
class TimeConfirmListener extends ConfirmPopup.OnConfirmListener {
    final TimePicker picker;

    TimeConfirmListener(TimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onConfirm() {
        if (picker.onTimePickListener == null) {
            return;
        }
        if (picker.judge) {
            if (picker.selectedWeekIndex1 > picker.selectedWeekIndex2) {
                picker.onTimePickListener.onMsg("开始日期不能晚于结束日期");
                return;
            }
            // Times are compared on their own, so week 1 to week 3 with time index 4 to 4 is still
            // rejected.
            if (picker.selectedTimeIndex1 >= picker.selectedTimeIndex2) {
                picker.onTimePickListener.onMsg("开始时间须早于结束时间");
                return;
            }
        }
        picker.onTimePickListener.onTimePicked(picker.selectedWeek1, picker.selectedTime1,
                picker.selectedWeek2, picker.selectedTime2);
    }
}
