/*
 * Click handler for a comment's reply action: onNoDoubleClick hands the comment's user id, id and
 * nickname to the ActionListener's onLocationPicked callback.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

import com.dordelio.teaworm.entity.CommentObject;
import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;
import com.dordelio.teaworm.listener.ActionListener;

class CommentReplyClickListener extends OnNoDoubleClickListener {
    final CommentHolder holder;
    final ActionListener listener;
    final CommentObject comment;

    CommentReplyClickListener(CommentHolder holder, ActionListener listener, CommentObject comment) {
        this.holder = holder;
        this.listener = listener;
        this.comment = comment;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The fields are read from the comment at click time, not copied at construction.
        listener.onLocationPicked(comment.getUserId(), comment.getId(), comment.getNickName());
    }
}
