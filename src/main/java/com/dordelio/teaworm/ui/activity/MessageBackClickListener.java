/*
 * Butter Knife click handler for MessageActivity's back view: the debouncing base class drops
 * rapid repeat clicks and passes the rest to onBackClick with the clicked view.
 */
package com.dordelio.teaworm.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageBackClickListener extends DebouncingOnClickListener {
    final MessageActivity$$ViewBinder binder;
    final MessageActivity messageActivity;

    MessageBackClickListener(MessageActivity$$ViewBinder viewBinder,
                             MessageActivity activity) {
        binder = viewBinder;
        messageActivity = activity;
    }

    @Override
    public void doClick(View view) {
        messageActivity.onBackClick(view);
    }
}
