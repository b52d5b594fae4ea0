/*
 * Routes comment list events on the talk detail screen. Tapping a reply name opens that user's
 * personal center. Selecting a comment either closes an open delete popup or opens the reply
 * screen for it. A press goes through the login check before reaching onCommentLongPressed.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

import com.dordelio.teaworm.entity.TalkComObject;
import com.dordelio.teaworm.listener.TalkCommentListener;
import com.dordelio.teaworm.utils.LoginThrottle;

class TalkDetailCommentListener implements TalkCommentListener {
    final TalkDetailActivity activity;

    TalkDetailCommentListener(TalkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCommentReply(String uid) {
        activity.openPersonalCenter(uid);
    }

    @Override
    public void onCommentSelected(TalkComObject comObject) {
        // A null selection is ignored and leaves the popup state unchanged.
        if (comObject == null) {
            return;
        }
        // While the delete popup shows, a tap on any comment only closes it; the reply screen
        // opens on the next tap.
        if (activity.deleteShowing) {
            activity.deletePopup.dismiss();
            activity.deleteShowing = false;
        } else {
            activity.openAddComment(activity.talkId, comObject.getCid(), comObject.getNickName());
        }
    }

    @Override
    public void onCommentClick(final View view, final TalkComObject comment) {
        LoginThrottle.getInstance().checkLogin(activity, new CommentLongPressAction(this, view, comment));
    }
}
