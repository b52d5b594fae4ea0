/*
 * Debounced click handler for the post text of a message comment row. It sends the comment's talk
 * id to the owner's TextActionListener through onRemoved, leaving the owner to decide what that id
 * triggers.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

import com.dordelio.teaworm.entity.MsgCommentObject;
import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;
import com.dordelio.teaworm.listener.TextActionListener;

class TalkClickListener extends OnNoDoubleClickListener {

    final  MsgCommentViewHolder holder;
    final  TextActionListener callback;
    final  MsgCommentObject object;

     TalkClickListener(MsgCommentViewHolder holder, TextActionListener callback, MsgCommentObject object) {
        this.holder = holder;
        this.callback = callback;
        this.object = object;
    }

    @Override
    public void onNoDoubleClick(View v) {
        callback.onRemoved(object.getTalkId());
    }
}
