/*
 * Click handler for a commenter's avatar that sends only that user's uid to
 * TalkCommentListener.onCommentReply.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;
import com.dordelio.teaworm.listener.TalkCommentListener;

class TalkComUserClickListener extends OnNoDoubleClickListener {
    final TalkComViewHolder holder;
    final TalkCommentListener listener;
    final String uid;

    TalkComUserClickListener(TalkComViewHolder holder, TalkCommentListener listener, String uid) {
        this.holder = holder;
        this.listener = listener;
        this.uid = uid;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The uid is a String captured at bind time, so it stays fixed even if the comment object
        // changes.
        listener.onCommentReply(uid);
    }
}
