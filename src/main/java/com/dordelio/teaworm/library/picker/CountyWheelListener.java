/*
 * Records the county chosen on the county wheel and its index on the picker; nothing else changes,
 * and confirm later reads selectedCounty.
 */
package com.dordelio.teaworm.library.picker;

class CountyWheelListener implements CalendarWheelView.OnWheelViewListener {
    final AddressPicker picker;

    CountyWheelListener(AddressPicker picker) {

        this.picker = picker;
    }

    @Override
    public void onSelected(boolean isUserScroll, int selectedIndex, AddressPicker.Area countyName) {
        this.picker.selectedCounty = countyName;
        this.picker.selectedCountyIndex = selectedIndex;
    }
}
