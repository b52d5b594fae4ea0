/*
 * Click handler for a session menu. Only item id "6" does anything: it calls the presenter model's
 * submitWithToken with the talk id and the application's current token. Unlike the contact and
 * talk detail menus, it runs at once, with no LoginThrottle check.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.library.entity.DialogObject;
import com.dordelio.teaworm.library.widgets.alertdialog.MoreAlertDialog;

class SessionMenuListener implements MoreAlertDialog.DialogListItemClick {
    final TalkDialogPresenter presenter;
    final String talkId;

    SessionMenuListener(TalkDialogPresenter presenter, String talkId) {
        this.presenter = presenter;
        this.talkId = talkId;
    }

    @Override
    public void onClickItem(DialogObject dialogObject) {
        switch(dialogObject.getId()) {
            case "6": {
                this.presenter.model.submitWithToken(this.talkId, TeawormApplication.getInstance().getToken());
                return;
            }
            default: {
                return;
            }
        }
    }
}
