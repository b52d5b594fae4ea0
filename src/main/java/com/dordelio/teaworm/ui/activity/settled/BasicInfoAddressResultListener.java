/*
 * Receives the province, city and county chosen in the address picker. It keeps the three area
 * objects on the basic-info activity and copies their names into the activity's settled object.
 */
package com.dordelio.teaworm.ui.activity.settled;

import com.dordelio.teaworm.library.picker.AddressInitTask;
import com.dordelio.teaworm.library.picker.AddressPicker;
import com.dordelio.teaworm.library.utils.CommonUtils;

class BasicInfoAddressResultListener implements AddressInitTask.OnAddressResultListener {
    final BasicInfoActivity activity;

    BasicInfoAddressResultListener(BasicInfoActivity target) {
        this.activity = target;
    }

    @Override
    public void onResult(AddressPicker.Area province, AddressPicker.Area city, AddressPicker.Area county) {
        this.activity.provinceArea = province;
        this.activity.cityArea = city;
        this.activity.districtArea = county;
        this.activity.settledObject.setProvince(province.getAreaName());
        this.activity.settledObject.setCity(city.getAreaName());
        this.activity.settledObject.setCounty(county.getAreaName());
        // The next button is refreshed only after all three names are stored, so the refresh runs
        // against the updated settled object.
        this.activity.refreshNextButton();
        // Next it turns on name editing and calls controlSoftKeyboard on the name field, so input
        // moves to the name once an address is picked.
        this.activity.setNameEditing(true);
        CommonUtils.controlSoftKeyboard(this.activity.nameEdit);
    }
}
