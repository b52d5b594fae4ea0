/*
 * Handles the login result for MessageActivity. Both outcomes first dismiss the activity's dialog.
 * Success opens MainActivity with empty push extras and finishes the message screen; failure shows
 * an error toast and leaves the screen open.
 */
package com.dordelio.teaworm.ui.activity;

import android.content.Intent;

import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.model.impl.LoginModel;
import com.dordelio.teaworm.utils.ToastUtils;

class MessageLoginCallback implements LoginModel.LoginListener {
    final MessageActivity messageActivity;

    MessageLoginCallback(MessageActivity activity) {
        messageActivity = activity;
    }

    @Override
    public void onLoginSuccess() {
        messageActivity.showDiadlogDismiss();
        Logger.e("Message_entery");
        Intent intent = new Intent();
        intent.setClass(messageActivity, MainActivity.class);
        // Both push keys are present but empty, so MainActivity gets no conversation type or list
        // from them.
        intent.putExtra("PUSH_CONVERSATION_LIST_TYPE", "");
        intent.putExtra("PUSH_CONVERSATION_LIST", "");
        messageActivity.startActivity(intent);
        // Finishing after startActivity removes this screen from the back stack, so back from
        // MainActivity does not return here.
        messageActivity.finish();
    }

    @Override
    public void onLoginFailed() {
        messageActivity.showDiadlogDismiss();
        ToastUtils.showToast("显示错误");
    }
}
