/*
 * Handles two kinds of events from the fans list. A position change follows that fan, and a text
 * value, taken as a user id, opens that user's PersonalCenterActivity.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.os.Bundle;

import com.dordelio.teaworm.entity.FocusObject;
import com.dordelio.teaworm.listener.ValueChangeListener;

class FansListItemListener implements ValueChangeListener {
    final FansListActivity activity;

    FansListItemListener(FansListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int position) {
        try {
            // The loading dialog is shown before the item lookup. The chosen item is kept on the
            // activity's focusObject field, not in a local, so it is still reachable after this
            // call, and changeFocus gets 1 here.
            activity.showDialogLoading("", true);
            activity.focusObject = (FocusObject) activity.fansadapters.getItems().get(position);
            if (activity.focusObject != null) {
                activity.fansPresenter.changeFocus(activity.focusObject.getUid(), 1);
            }
        } catch (Error e) {

        }
    }

    @Override
    public void onTextChanged(String text) {
        // The text is passed unchanged under the "uid" key of the bundle.
        Bundle bundle = new Bundle();
        bundle.putString("uid", text);
        activity.readyGo(PersonalCenterActivity.class, bundle);
    }
}
