/*
 * Handed to LoginThrottle.checkLogin by TalkDetailBottomClickListener.onComment; when release() is
 * called it opens the comment screen through the outer listener's activity.
 */
package com.dordelio.teaworm.ui.activity.circle;

import com.dordelio.teaworm.listener.BaseLifecycleListener;

class CommentLoginAction extends BaseLifecycleListener {
    final TalkDetailBottomClickListener outer;

    CommentLoginAction(TalkDetailBottomClickListener listener) {
        super();
        this.outer = listener;
    }

    @Override
    public void release() {
        outer.activity.openComment();
    }
}
