/*
 * Handles a three-level area pick. It first marks the save text red when the full province, city
 * and county name differs from the address text currently shown. It then writes a shortened
 * address into that text and passes the three areas on to the task's listener, if one is set.
 */
package com.dordelio.teaworm.library.picker;

import android.graphics.Color;

class AddressResultListener implements AddressPicker.OnAddressPickListener {
    final AddressInitTask task;

    AddressResultListener(AddressInitTask task) {
        this.task = task;
    }

    @Override
    public void onAddressPicked(AddressPicker.Area province, AddressPicker.Area city, AddressPicker.Area county) {
        // The check runs before setText below, so it compares against the previously shown
        // address.
        if (!task.addressTxt.getText().toString().equals(province.getAreaName() + city.getAreaName() + county.getAreaName())) {
            task.saveTxt.setTextColor(Color.RED);
        }
        // When province and city are equal, the city name is dropped: province "A", city "A",
        // county "B" shows "AB".
        if (province.equals(city)) {
            if (province.getAreaName().equals("其他")) {
                task.addressTxt.setText(county.getAreaName());
            } else {
                task.addressTxt.setText(province.getAreaName() + county.getAreaName());
            }
        } else {
            task.addressTxt.setText(province.getAreaName() + city.getAreaName() + county.getAreaName());
        }
        if (task.listener != null) {
            task.listener.onResult(province, city, county);
        }
    }
}
