/*
 * Forwards clicks on the message fragment's comment view to onCommentClick. The
 * DebouncingOnClickListener base filters out repeat clicks before doClick runs.
 */
package com.dordelio.teaworm.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageCommentClickListener extends DebouncingOnClickListener {
    MessageCommentClickListener(MessageFragment$$ViewBinder binder, MessageFragment messageFragment)
    {
        this.binder = binder;
        this.fragment = messageFragment;
    }

    @Override
    public void doClick(View view)
    {
        fragment.onCommentClick();
    }

    final MessageFragment$$ViewBinder binder;
    final MessageFragment fragment;

}
