/*
 * Handles a selection on the city wheel: it records the city and its index on the picker, then
 * fills the wheel held as cityWheel with that city's counties.
 */
package com.dordelio.teaworm.library.picker;

import java.util.ArrayList;

class CityWheelListener implements CalendarWheelView.OnWheelViewListener {
    final AddressPicker picker;
    final CalendarWheelView cityWheel;

    CityWheelListener(AddressPicker picker, CalendarWheelView cityWheel) {
        this.picker = picker;
        this.cityWheel = cityWheel;
    }

    @Override
    public void onSelected(boolean isUserScroll, int selectedIndex, AddressPicker.Area cityName) {
        this.picker.selectedCity = cityName;
        this.picker.selectedCityIndex = selectedIndex;
        // Counties come from countyList[selectedProvinceIndex][selectedCityIndex]; a user scroll
        // starts that wheel at index 0, while any other selection restores the stored county
        // index.
        this.cityWheel.setItems((ArrayList) ((ArrayList) this.picker.countyList.get(this.picker.selectedProvinceIndex)).get(this.picker.selectedCityIndex), isUserScroll ? 0 : this.picker.selectedCountyIndex);
    }
}
