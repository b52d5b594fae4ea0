/*
 * Dialog callback that switches the presenter to a city. Cancel switches to the saved location it
 * was built with, and select switches to the presenter's current location.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.entity.LocationObject;
import com.dordelio.teaworm.library.widgets.alertdialog.SelectAlertDialog;

class CityDialogListener implements SelectAlertDialog.IdialogClick {
     final TeahousePresenter presenter;
     final LocationObject city;

    CityDialogListener(TeahousePresenter teahousePresenter, LocationObject city) {
        presenter = teahousePresenter;
        this.city = city;
    }

    // -------选取不是定位地
    @Override
    public void onCacelClick() {
        // Both buttons end in switchCity, which also saves the presenter's current location,
        // whichever city is chosen.
        presenter.switchCity(city.getCityCode(), city.getCityName());
    }

    // -------选取定位地
    @Override
    public void onSelectClick() {
        presenter.switchCity(presenter.location.getCityCode(), presenter.location.getCityName());
    }
}
