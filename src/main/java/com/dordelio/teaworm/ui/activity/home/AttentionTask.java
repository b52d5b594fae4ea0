/*
 * Parses the JSON handed in from the page script for the id of the user to follow and posts it to
 * the activity's handler as message code 3. There, a non-empty id is passed on to the action
 * presenter.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.os.Message;

import com.dordelio.teaworm.entity.JsBridgeObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.listener.BaseLifecycleListener;

class AttentionTask extends BaseLifecycleListener {
    final ArticleDetailActivity.JsBridge holder;
    final String json;

    AttentionTask(ArticleDetailActivity.JsBridge holder, String json) {
        this.holder = holder;
        this.json = json;
    }

    @Override
    public void release() {
        // The JSON is parsed only when release runs, not when the task is built.
        String attentionedUserId = GsonTools.changeGsonToBean(json, JsBridgeObject.class).getAttentionedUserId();
        Message message = holder.activity.handler.obtainMessage();
        message.what = 3;
        message.obj = attentionedUserId;
        holder.activity.handler.sendMessage(message);
    }
}
