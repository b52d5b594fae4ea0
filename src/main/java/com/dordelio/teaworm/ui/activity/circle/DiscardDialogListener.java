/*
 * Answers the discard confirmation for AddTalk2Activity: cancel does nothing. Select clears
 * PhotoPickPresenter's static checkedPhotos and currentPhotos lists and then finishes the
 * activity, so no selection stays in those shared lists.
 */
package com.dordelio.teaworm.ui.activity.circle;

import com.dordelio.teaworm.library.widgets.alertdialog.SelectAlertDialog;
import com.dordelio.teaworm.presenter2.PhotoPickPresenter;

class DiscardDialogListener implements SelectAlertDialog.IdialogClick {
    final AddTalk2Activity activity;

    DiscardDialogListener(AddTalk2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCacelClick() {

    }

    @Override
    public void onSelectClick() {
        PhotoPickPresenter.checkedPhotos.clear();
        PhotoPickPresenter.currentPhotos.clear();
        activity.finish();
    }
}
