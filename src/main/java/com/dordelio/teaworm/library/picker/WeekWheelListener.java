/*
 * Handles a selection on the week wheel: it stores the week and its index in the pair chosen by
 * TimePicker.wheelPickerIndex, then redraws that pair's button with its current week and time.
 */
package com.dordelio.teaworm.library.picker;

class WeekWheelListener implements WheelView.OnWheelViewListener {
    final TimePicker picker;

    WeekWheelListener(TimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
        // The other pair is left untouched, and an index outside 1 and 2 ignores the selection.
        if (TimePicker.wheelPickerIndex == 1) {
            this.picker.selectedWeek1 = item;
            this.picker.selectedWeekIndex1 = selectedIndex;
            this.picker.update(this.picker.t1, this.picker.selectedWeek1, this.picker.selectedTime1);
        } else if (TimePicker.wheelPickerIndex == 2) {
            this.picker.selectedWeek2 = item;
            this.picker.selectedWeekIndex2 = selectedIndex;
            this.picker.update(this.picker.t2, this.picker.selectedWeek2, this.picker.selectedTime2);
        }
    }
}
