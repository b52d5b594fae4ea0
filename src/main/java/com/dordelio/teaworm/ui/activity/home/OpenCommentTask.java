/*
 * Opens the add-comment screen when released, passing the comment list activity's commentId under
 * the key findId rather than under its own field name.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.os.Bundle;

import com.dordelio.teaworm.listener.BaseLifecycleListener;
import com.dordelio.teaworm.ui.activity.find.FindAddCommentActivity;

class OpenCommentTask extends BaseLifecycleListener {
    final ArticleCommentListActivity activity;

    OpenCommentTask(ArticleCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void release() {
        Bundle bundle = new Bundle();
        bundle.putString("findId", activity.commentId);
        activity.readyGo(FindAddCommentActivity.class, bundle);
    }
}
