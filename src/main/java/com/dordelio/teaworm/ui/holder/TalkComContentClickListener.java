/*
 * Click handler for a talk comment's content area: onNoDoubleClick hands the whole TalkComObject
 * to TalkCommentListener.onCommentSelected.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

import com.dordelio.teaworm.entity.TalkComObject;
import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;
import com.dordelio.teaworm.listener.TalkCommentListener;

class TalkComContentClickListener extends OnNoDoubleClickListener {
    final TalkComViewHolder holder;
    final TalkCommentListener listener;
    final TalkComObject talkCom;

    TalkComContentClickListener(TalkComViewHolder holder, TalkCommentListener listener, TalkComObject talkCom) {
        this.holder = holder;
        this.listener = listener;
        this.talkCom = talkCom;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The full object is passed rather than ids, so the receiver gets every field of the
        // comment bound at construction.
        listener.onCommentSelected(talkCom);
    }

}
