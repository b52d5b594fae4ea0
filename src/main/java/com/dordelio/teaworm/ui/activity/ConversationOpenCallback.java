package com.dordelio.teaworm.ui.activity;

import android.content.Intent;
import android.net.Uri;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

class ConversationOpenCallback extends RongIMClient.ResultCallback {
    final MainActivity mainActivity;
    final String conversationType;
    final String targetId;

    ConversationOpenCallback(MainActivity activity, String type, String target) {
        mainActivity = activity;
        conversationType = type;
        targetId = target;

    }

    @Override
    public void onSuccess(Object conversation) {
        // The callback is raw-typed, so the result arrives as Object and is cast here; a result
        // that is not a Conversation would throw ClassCastException.
        Conversation temp_conversation = (Conversation) conversation;
        this.openConversation(temp_conversation);
    }

    @Override
    public void onError(RongIMClient.ErrorCode code) {

    }

    public void openConversation(Conversation conversation) {
        // A null result opens nothing, so no screen appears when no conversation comes back.
        if (conversation != null) {
            Uri uri = Uri.parse("rong://" + mainActivity.getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversation").appendPath(conversationType)
                    .appendQueryParameter("targetId", targetId)
                    .build();
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(uri);
            mainActivity.startActivity(intent);
        }
    }
}
