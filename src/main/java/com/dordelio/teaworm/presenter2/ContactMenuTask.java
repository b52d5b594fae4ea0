/*
 * Deferred action for a contact menu choice: release reads the clicked item's id and applies the
 * matching talk update through the presenter's model, using the talk id held by the listener.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.library.entity.DialogObject;
import com.dordelio.teaworm.listener.BaseLifecycleListener;

class ContactMenuTask extends BaseLifecycleListener {
    final ContactMenuListener listener;
    final DialogObject dialogObject;

    ContactMenuTask(ContactMenuListener listener, DialogObject dialogObject) {
        this.listener = listener;
        this.dialogObject = dialogObject;
    }

    @Override
    public void release() {
        // Ids "5", "1" and "2" each trigger one model call; any other id does nothing. "1" and "2"
        // differ only in the last argument of updateTalkStatus, 1 versus 0.
        switch(dialogObject.getId()) {
            case "5": {
                this.listener.presenter.model.updateTalkType(this.listener.talkId, "1");
                return;
            }
            case "1": {
                this.listener.presenter.model.updateTalkStatus(this.listener.talkId, 1, 1);
                return;
            }
            case "2": {
                this.listener.presenter.model.updateTalkStatus(this.listener.talkId, 1, 0);
                return;
            }
            default: {
                return;
            }
        }
    }
}
