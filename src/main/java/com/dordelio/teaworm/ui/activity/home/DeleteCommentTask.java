/*
 * Shows a delete popup next to a comment, but only when the logged-in user wrote it. A tap on the
 * popup's icon goes to DeleteDialogClickListener, which deletes the comment and closes the popup.
 * The popup and the popupShowing flag are kept on the activity so the listener can reach them
 * later.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.listener.BaseLifecycleListener;

class DeleteCommentTask extends BaseLifecycleListener {
    final ArticleCommentActionListener holder;
    final String commentUserId;
    final String commentId;
    final View anchorView;

    DeleteCommentTask(ArticleCommentActionListener holder, String commentUserId, String commentId, View anchorView) {
        this.holder = holder;
        this.commentUserId = commentUserId;
        this.commentId = commentId;
        this.anchorView = anchorView;
    }

    @Override
    public void release() {
        // A comment written by any other user gets no popup at all.
        if (TeawormApplication.getInstance().getUserInfo().getUid().equals(commentUserId)) {
            holder.activity.popupShowing = true;
            View view = LayoutInflater.from(holder.activity).inflate(R.layout.activity_dialog_delete, null);
            ImageView deleteImage = (ImageView) view.findViewById(R.id.img_delete);
            holder.activity.popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            deleteImage.setOnClickListener(new DeleteDialogClickListener(this));
            holder.activity.popupWindow.setOutsideTouchable(true);
            // Setting a background drawable along with outside-touchable lets a touch outside the
            // popup dismiss it.
            holder.activity.popupWindow.setBackgroundDrawable(new BitmapDrawable());
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            // Tall anchors (over 150px) raise the popup by a third of their height above the
            // anchor's top; shorter ones raise it by half their height plus the dimen_10 offset.
            // For example, with the top at y=600, a height of 300 gives y=500, and a height of 90
            // gives y=555 minus the offset.
            if (anchorView.getHeight() > 150) {
                holder.activity.popupWindow.showAtLocation(anchorView, Gravity.TOP, 0, location[1] - anchorView.getHeight() / 3);
            } else {
                holder.activity.popupWindow.showAtLocation(anchorView, Gravity.TOP, 0, location[1] - anchorView.getHeight() / 2 - holder.activity.getResources().getDimensionPixelOffset(R.dimen.dimen_10));
            }
        }
    }
}
