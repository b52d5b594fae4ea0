/*
 * Deferred action for a talk detail menu choice, run through release. It switches on the clicked
 * item's id. "8" opens RemarkNameActivity with the detail's uid and nickname, "4" and "3" set the
 * talk flag, and "6" and "7" act on the user id through the presenter's model. Any other id does
 * nothing.
 */
package com.dordelio.teaworm.presenter2;

import android.content.Intent;
import android.os.Bundle;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.library.entity.DialogObject;
import com.dordelio.teaworm.listener.BaseLifecycleListener;
import com.dordelio.teaworm.ui.activity.message.RemarkNameActivity;

class TalkDetailMenuTask extends BaseLifecycleListener {
    final TalkDetailMenuListener listener;
    final DialogObject dialogObject;

    TalkDetailMenuTask(TalkDetailMenuListener listener, DialogObject dialogObject) {
        this.listener = listener;
        this.dialogObject = dialogObject;
    }

    @Override
    public void release() {
        switch(dialogObject.getId()) {
            case "8": {
                // presenter.context starts the activity, and Android requires
                // FLAG_ACTIVITY_NEW_TASK when that context is not an Activity. The keys uid and
                // uname carry the detail's id and nickname to the new screen.
                Intent intent = new Intent(this.listener.presenter.context, RemarkNameActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("uid", this.listener.detail.getUid());
                bundle.putString("uname", this.listener.detail.getNickName());
                intent.putExtras(bundle);
                this.listener.presenter.context.startActivity(intent);
                return;
            }
            case "4": {
                // "4" and "3" differ only in the flag value, 0 versus 1.
                this.listener.presenter.model.updateTalkFlag(this.listener.talkId, 0);
                return;
            }
            case "3": {
                this.listener.presenter.model.updateTalkFlag(this.listener.talkId, 1);
                return;
            }
            case "6": {
                // This passes userId, while SessionMenuListener's "6" passes the talk id to the
                // same model method.
                this.listener.presenter.model.submitWithToken(this.listener.userId, TeawormApplication.getInstance().getToken());
                return;
            }
            case "7": {
                this.listener.presenter.model.updateUserFlag(this.listener.userId, 0);
                return;
            }
            default: {
                return;
            }
        }
    }
}
