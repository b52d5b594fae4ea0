/*
 * Click handler for a talk's head area that calls onTalkViewClick with position 0, the captured
 * talk and the holder's singleImage view.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.listener.TalkActionListener;

class TalkHeadClickListener implements View.OnClickListener {
    final TalkDetailHolder holder;
    final TalkActionListener listener;
    final TalkDetailObject talk;

    TalkHeadClickListener(TalkDetailHolder holder, TalkActionListener listener, TalkDetailObject talk) {
        this.holder = holder;
        this.listener = listener;
        this.talk = talk;
    }

    @Override
    public void onClick(View v) {
        // singleImage is read from the holder when the click happens, not when the listener is
        // built.
        listener.onTalkViewClick(0, talk, holder.singleImage);
    }
}
