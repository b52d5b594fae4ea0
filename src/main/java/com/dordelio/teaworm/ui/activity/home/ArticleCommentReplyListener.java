/*
 * Callback that ArticleCommentActionListener passes to LoginThrottle.checkLogin for a reply. Its
 * release either closes the activity's open popup or opens FindAddCommentActivity with the reply
 * target: the nickname and comment id being answered.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.os.Bundle;

import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.listener.BaseLifecycleListener;
import com.dordelio.teaworm.ui.activity.find.FindAddCommentActivity;

class ArticleCommentReplyListener extends BaseLifecycleListener {
    final ArticleCommentActionListener parent;
    final String findId;
    final String userNick;
    final String commId;

    ArticleCommentReplyListener(final ArticleCommentActionListener parent, final String findId, final String userNick, final String commId) {
        this.parent = parent;
        this.findId = findId;
        this.userNick = userNick;
        this.commId = commId;
    }

    @Override
    public void release() {
        Logger.i("replay" + findId);
        // Mirrors the tag handler: an open popup is only closed, and the reply screen opens on a
        // later tap.
        if (parent.activity.popupShowing) {
            parent.activity.popupWindow.dismiss();
            parent.activity.popupShowing = false;
        } else {
            Bundle bundle = new Bundle();
            // The "findId" extra is filled from the activity's commentId; the findId field only
            // appears in the log line above.
            bundle.putString("findId", parent.activity.commentId);
            bundle.putString("userNick", userNick);
            bundle.putString("commId", commId);
            parent.activity.readyGo(FindAddCommentActivity.class, bundle);
        }
    }
}
