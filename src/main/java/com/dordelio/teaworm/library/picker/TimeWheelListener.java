/*
 * Handles a selection on the time wheel: it stores the time and its index in the pair chosen by
 * the static TimePicker.wheelPickerIndex, then refreshes that pair's button text.
 */
package com.dordelio.teaworm.library.picker;

class TimeWheelListener implements WheelView.OnWheelViewListener {
    final TimePicker picker;

    TimeWheelListener(TimePicker picker) {
        this.picker = picker;

    }

    @Override
    public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
        // The other pair is left untouched, and an index other than 1 or 2 drops the selection.
        if (TimePicker.wheelPickerIndex == 1) {
            this.picker.selectedTime1 = item;
            this.picker.selectedTimeIndex1 = selectedIndex;
            this.picker.update(this.picker.t1, this.picker.selectedWeek1, this.picker.selectedTime1);
        } else if (TimePicker.wheelPickerIndex == 2) {
            this.picker.selectedTime2 = item;
            this.picker.selectedTimeIndex2 = selectedIndex;
            this.picker.update(this.picker.t2, this.picker.selectedWeek2, this.picker.selectedTime2);
        }
    }
}
