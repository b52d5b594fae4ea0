/*
 * Handles a selection on the province wheel: it stores the province and its index on the picker,
 * then reloads the wheel held as provinceWheel with that province's cities and the county wheel
 * with counties.
 */
package com.dordelio.teaworm.library.picker;

import java.util.ArrayList;

class ProvinceWheelListener implements CalendarWheelView.OnWheelViewListener {
    final AddressPicker picker;
    final CalendarWheelView provinceWheel;
    final CalendarWheelView countyWheel;

    ProvinceWheelListener(AddressPicker picker, CalendarWheelView provinceWheel, CalendarWheelView countyWheel) {

        this.picker = picker;
        this.provinceWheel = provinceWheel;
        this.countyWheel = countyWheel;
    }

    @Override
    public void onSelected(boolean isUserScroll, int selectedIndex, AddressPicker.Area provinceName) {
        this.picker.selectedProvince = provinceName;
        this.picker.selectedProvinceIndex = selectedIndex;
        // The county index is cleared first, so both branches of the county wheel's start index
        // give 0; the county wheel is always filled from the first city's counties of the new
        // province.
        this.picker.selectedCountyIndex = 0;
        this.provinceWheel.setItemsCity((ArrayList) this.picker.cityList.get(this.picker.selectedProvinceIndex), isUserScroll ? 0 : this.picker.selectedCityIndex);
        this.countyWheel.setItems((ArrayList) ((ArrayList) this.picker.countyList.get(this.picker.selectedProvinceIndex)).get(0), isUserScroll ? 0 : this.picker.selectedCountyIndex);
    }
}
