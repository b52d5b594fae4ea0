/*
 * Runs the follow toggle, based on the adapter's header user, once the login check calls
 * release().
 */
package com.dordelio.teaworm.ui.activity.personal;

import com.dordelio.teaworm.entity.UserInfoObject;
import com.dordelio.teaworm.listener.BaseLifecycleListener;

class PersonalCenterDialogCallback extends BaseLifecycleListener {
    final PersonalCenterActionListener owner;

    PersonalCenterDialogCallback(PersonalCenterActionListener owner) {
        this.owner = owner;
    }

    @Override
    public void release() {
        // A null header does nothing. A followed user with talkable flag "1" gets a confirm dialog
        // first. Any other followed user is unfollowed at once with 0, and a user not followed is
        // followed with 1.
        UserInfoObject object = (UserInfoObject) owner.activity.adapter.getHeader();
        if (object != null) {
            if (object.getIsFocusOn()) {
                if(object.getIsTalkable().equals("1")) {
                    owner.activity.showCancelFocusDialog();
                } else {
                    owner.activity.deletePresenter.changeFocus(owner.activity.uid, 0);
                }
            } else {
                owner.activity.deletePresenter.changeFocus(owner.activity.uid, 1);
            }
        }
    }
}
