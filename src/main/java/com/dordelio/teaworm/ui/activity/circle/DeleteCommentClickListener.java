/*
 * On a debounced click in the delete popup, asks the presenter to delete the comment by its cid
 * and dismisses the popup. It also clears deleteShowing, so TalkDetailCommentListener's next
 * selection opens the reply screen instead of only closing a popup.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

import com.dordelio.teaworm.entity.TalkComObject;
import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;

class DeleteCommentClickListener extends OnNoDoubleClickListener {
    final TalkDetailActivity activity;
    final TalkComObject comment;

    DeleteCommentClickListener(TalkDetailActivity activity, TalkComObject comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public void onNoDoubleClick(View v) {
        this.activity.talkPresenter.deleteComment(this.comment.getCid());
        this.activity.deletePopup.dismiss();
        this.activity.deleteShowing = false;
    }
}
