/*
 * Forwards a click to AddCommentActivity.onFinishClick; the ButterKnife DebouncingOnClickListener
 * base drops rapid repeat clicks, so the handler is not run twice for one quick double tap.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddCommentFinishClickListener extends DebouncingOnClickListener {
    final AddCommentActivity$$ViewBinder binder;
    final AddCommentActivity activity;

    AddCommentFinishClickListener(AddCommentActivity$$ViewBinder binder, AddCommentActivity target) {
        super();
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        this.activity.onFinishClick();
    }
}
