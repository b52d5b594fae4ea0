/*
 * When the confirm popup is confirmed, passes the picker's selected province, city and county to
 * its address-pick listener, and does nothing if no listener is set.
 */
package com.dordelio.teaworm.library.picker;

class AddressConfirmListener extends ConfirmPopup.OnConfirmListener {
    final AddressPicker picker;

    AddressConfirmListener(AddressPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onConfirm() {
        if (this.picker.onAddressPickListener != null) {
            this.picker.onAddressPickListener.onAddressPicked(this.picker.selectedProvince, this.picker.selectedCity, this.picker.selectedCounty);
        }

    }
}
