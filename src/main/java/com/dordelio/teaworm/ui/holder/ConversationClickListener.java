/*
 * Row click handler that first lets an optional UserRemarkAdapter listener see the clicked remark
 * and position. It then opens a private RongIM chat using the conversation's target id and title.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

import com.dordelio.teaworm.entity.UserRemarkObject;
import com.dordelio.teaworm.ui.adapter.UserRemarkAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

class ConversationClickListener implements View.OnClickListener {
    final ConversationViewHolder holder;
    final UserRemarkAdapter.OnItemClickListener listener;
    final UserRemarkObject remark;
    final int position;
    final Conversation conversation;

    ConversationClickListener(ConversationViewHolder holder, UserRemarkAdapter.OnItemClickListener listener, UserRemarkObject remark, int position, Conversation conversation) {
        this.holder = holder;
        this.listener = listener;
        this.remark = remark;
        this.position = position;
        this.conversation = conversation;
    }

    @Override
    public void onClick(View v) {
        // The listener may be null, and the chat still opens either way.
        if (listener != null) {
            listener.onItemClick(remark, position);
        }
        // This call uses the holder's context field. The conversation type is always private,
        // whatever type the stored conversation has.
        RongIM.getInstance().startConversation(holder.context, Conversation.ConversationType.PRIVATE, conversation.getTargetId(), conversation.getConversationTitle());
    }

}
