/*
 * Handed to LoginThrottle.checkLogin by TalkDetailCommentListener.onCommentClick. It keeps the
 * view and comment captured at click time, so release() can pass them to onCommentLongPressed
 * later.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

import com.dordelio.teaworm.entity.TalkComObject;
import com.dordelio.teaworm.listener.BaseLifecycleListener;

class CommentLongPressAction extends BaseLifecycleListener {
    final TalkDetailCommentListener outer;
    final View view;
    final TalkComObject comment;

    CommentLongPressAction(TalkDetailCommentListener listener, View view, TalkComObject comment) {
        super();
        this.outer = listener;
        this.view = view;
        this.comment = comment;
    }

    @Override
    public void release() {
        outer.activity.onCommentLongPressed(view, comment);
    }
}
