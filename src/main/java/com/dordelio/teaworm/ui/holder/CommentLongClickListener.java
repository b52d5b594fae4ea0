/*
 * Long-press handler for a comment row that reports the view plus the comment's user id, comment
 * id and replied-user id to an ActionListener.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

import com.dordelio.teaworm.entity.CommentObject;
import com.dordelio.teaworm.listener.ActionListener;

class CommentLongClickListener implements View.OnLongClickListener {
    final CommentHolder holder;
    final ActionListener listener;
    final CommentObject comment;

    CommentLongClickListener(CommentHolder holder, ActionListener listener, CommentObject comment) {
        this.holder = holder;
        this.listener = listener;
        this.comment = comment;
    }

    @Override
    public boolean onLongClick(View v) {
        listener.onItemAction(v, comment.getUserId(), comment.getId(), comment.getReplayUserId());
        // Returning true consumes the long press, so Android does not also deliver a click.
        return true;
    }

}
