/*
 * Click handler built on OnNoDoubleClickListener that reports the captured row position and talk
 * through TalkActionListener.onTalkReply.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;
import com.dordelio.teaworm.listener.TalkActionListener;

class TalkReportClickListener extends OnNoDoubleClickListener {
    final TalkDetailHolder holder;
    final TalkActionListener listener;
    final int position;
    final TalkDetailObject talk;

    TalkReportClickListener(TalkDetailHolder holder, TalkActionListener listener, int position,
                            TalkDetailObject talk) {
        this.holder = holder;
        this.listener = listener;
        this.position = position;
        this.talk = talk;
    }
    @Override
    public void onNoDoubleClick(View v) {
        // The listener is not null-checked, so it must be set before any click arrives.
        listener.onTalkReply(position, talk);
    }
}
