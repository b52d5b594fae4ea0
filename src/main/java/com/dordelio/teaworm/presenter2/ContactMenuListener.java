/*
 * Handles clicks on a talk's contact menu by passing each one to LoginThrottle's login check,
 * wrapped in a ContactMenuTask bound to this listener and the clicked item.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.library.entity.DialogObject;
import com.dordelio.teaworm.library.widgets.alertdialog.MoreAlertDialog;
import com.dordelio.teaworm.utils.LoginThrottle;

class ContactMenuListener implements MoreAlertDialog.DialogListItemClick {
    final TalkDialogPresenter presenter;
    final String talkId;

    ContactMenuListener(TalkDialogPresenter presenter, String talkId) {
        this.presenter = presenter;
        this.talkId = talkId;
    }

    @Override
    public void onClickItem(DialogObject dialogObject) {
        // This method runs no action itself; the chosen action is in ContactMenuTask.release.
        LoginThrottle.getInstance().checkLogin(presenter.context, new ContactMenuTask(this, dialogObject));
    }
}
