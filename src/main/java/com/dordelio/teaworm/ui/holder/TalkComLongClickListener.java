/*
 * Long-press handler for a talk comment row that passes the pressed view and the comment to
 * TalkCommentListener.onCommentClick.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

import com.dordelio.teaworm.entity.TalkComObject;
import com.dordelio.teaworm.listener.TalkCommentListener;

class TalkComLongClickListener implements View.OnLongClickListener {
    final TalkComViewHolder holder;
    final TalkCommentListener listener;
    final TalkComObject talkCom;

    TalkComLongClickListener(TalkComViewHolder holder, TalkCommentListener listener, TalkComObject talkCom) {
        this.holder = holder;
        this.listener = listener;
        this.talkCom = talkCom;
    }

    @Override
    public boolean onLongClick(View v) {
        listener.onCommentClick(v, talkCom);
        // Returning true marks the long press as consumed, so no ordinary click follows it.
        return true;
    }

}
