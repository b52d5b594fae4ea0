/*
 * Routes actions from the article comment list. A tag selection opens PersonalCenterActivity for
 * the given uid. A reply goes to LoginThrottle.checkLogin with an ArticleCommentReplyListener, and
 * an item action goes there with a DeleteCommentTask that carries the item's root view.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.os.Bundle;
import android.view.View;

import com.dordelio.teaworm.listener.ActionListener;
import com.dordelio.teaworm.ui.activity.personal.PersonalCenterActivity;
import com.dordelio.teaworm.utils.LoginThrottle;

class ArticleCommentActionListener implements ActionListener {
    final ArticleCommentListActivity activity;

    ArticleCommentActionListener(final ArticleCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagSelected(String uid) {
        // While the activity's popup is open, a tag tap only closes it and does not navigate, so
        // the first tap outside the popup never opens a profile.
        if (activity.popupShowing) {
            activity.popupWindow.dismiss();
            activity.popupShowing = false;
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("uid", uid);
            activity.readyGo(PersonalCenterActivity.class, bundle);
        }
    }

    @Override
    public void onLocationPicked(String findId,String commId, String userNick) {
        LoginThrottle.getInstance().checkLogin(activity,new ArticleCommentReplyListener(this,findId,userNick,commId));
    }

    @Override
    public void onItemAction(View rootView,String uid, String commId, String findId) {
        LoginThrottle.getInstance().checkLogin(activity,new DeleteCommentTask(this,uid,commId, rootView));
    }
}
