/*
 * Answers a city-choice dialog by switching the presenter to one of two cities. Cancel keeps the
 * city captured at construction, and select takes the presenter's located city.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.entity.LocationObject;
import com.dordelio.teaworm.library.widgets.alertdialog.SelectAlertDialog;

class CityDialogClickListener implements SelectAlertDialog.IdialogClick {
    final NearbyPresenter presenter;
    final LocationObject location;

    CityDialogClickListener(NearbyPresenter presenter, LocationObject location) {
        this.presenter = presenter;
        this.location = location;
    }

    @Override
    public void onCacelClick() {
        presenter.switchCity(location.getCityCode(), location.getCityName());
    }

    @Override
    public void onSelectClick() {
        // cityLocation is read at click time, so this uses whatever the location listener stored
        // last.
        presenter.switchCity(presenter.cityLocation.getCityCode(), presenter.cityLocation.getCityName());
    }
}
