/*
 * Click handler for a talk detail menu. It holds a talk id, a user id and the detail object, and
 * hands each click to LoginThrottle's login check wrapped in a TalkDetailMenuTask, which reads
 * these fields when it runs.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.library.entity.DialogObject;
import com.dordelio.teaworm.library.widgets.alertdialog.MoreAlertDialog;
import com.dordelio.teaworm.utils.LoginThrottle;

class TalkDetailMenuListener implements MoreAlertDialog.DialogListItemClick {
    final TalkDialogPresenter presenter;
    final String talkId;
    final String userId;
    /**
     * Supplies the uid and nickname that TalkDetailMenuTask sends to the remark-name screen.
     */
    final TalkDetailObject detail;

    TalkDetailMenuListener(TalkDialogPresenter presenter, String talkId, String userId, TalkDetailObject detail) {
        this.presenter = presenter;
        this.talkId = talkId;
        this.userId = userId;
        this.detail = detail;
    }

    @Override
    public void onClickItem(DialogObject dialogObject) {
        LoginThrottle.getInstance().checkLogin(this.presenter.context, new TalkDetailMenuTask(this, dialogObject));
    }
}
