/*
 * Forwards taps on the add-comment keyboard control to AddCommentActivity.onKeyboardClick, through
 * ButterKnife's DebouncingOnClickListener, which runs doClick once and drops further taps until
 * clicks are re-enabled on the next main-thread pass.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddCommentKeyboardClickListener extends DebouncingOnClickListener {
    final AddCommentActivity$$ViewBinder binder;
    final AddCommentActivity activity;

    AddCommentKeyboardClickListener(AddCommentActivity$$ViewBinder addCommentActivity$$ViewBinder, AddCommentActivity addCommentActivity) {
        binder = addCommentActivity$$ViewBinder;
        activity = addCommentActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onKeyboardClick();
    }
}
