/*
 * Debounced click handler for the message text of a mention row. It sends the message's sid to the
 * owner's TextActionListener through onRemoved, leaving the owner to decide what that id triggers.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

import com.dordelio.teaworm.entity.MsgReferObject;
import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;
import com.dordelio.teaworm.listener.TextActionListener;

class ReferSpeakClickListener extends OnNoDoubleClickListener {

    final  MsgReferViewHolder holder;
    final  TextActionListener callback;
    final  MsgReferObject object;

     ReferSpeakClickListener(MsgReferViewHolder holder,TextActionListener callback,MsgReferObject object) {
        this.holder = holder;
        this.callback = callback;
        this.object = object;
    }

    @Override
    public void onNoDoubleClick(View v) {
        callback.onRemoved(object.getSid());
    }
}
