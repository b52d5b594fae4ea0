/*
 * Forwards clicks on the message fragment's fans view to onFansClick. The
 * DebouncingOnClickListener base filters out repeat clicks before doClick runs.
 */
package com.dordelio.teaworm.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageFansClickListener extends DebouncingOnClickListener {
    MessageFansClickListener(MessageFragment$$ViewBinder binder, MessageFragment messageFragment)
    {
        this.binder = binder;
        this.fragment = messageFragment;
    }

    @Override
    public void doClick(View view)
    {
        fragment.onFansClick();
    }

    final MessageFragment$$ViewBinder binder;
    final MessageFragment fragment;

}
