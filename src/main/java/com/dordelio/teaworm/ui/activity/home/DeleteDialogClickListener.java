/*
 * Handles a tap on the delete icon in the popup built by DeleteCommentTask: it asks the presenter
 * to delete that comment id, then dismisses the popup and clears popupShowing so the activity
 * treats it as closed.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.view.View;

import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;

class DeleteDialogClickListener extends OnNoDoubleClickListener {

    final DeleteCommentTask deleteTask;

    DeleteDialogClickListener(DeleteCommentTask deleteTask) {
        this.deleteTask = deleteTask;
    }

    @Override
    public void onNoDoubleClick(View v) {
        deleteTask.holder.activity.presenter.deleteComment(deleteTask.commentId);
        deleteTask.holder.activity.popupWindow.dismiss();
        deleteTask.holder.activity.popupShowing = false;
    }
}
