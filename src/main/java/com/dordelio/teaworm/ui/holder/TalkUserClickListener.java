/*
 * Click handler built on OnNoDoubleClickListener that reports the user id of the captured talk
 * through ImageListener.onTagClick.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;
import com.dordelio.teaworm.listener.ImageListener;

class TalkUserClickListener extends OnNoDoubleClickListener {
    final TalkDetailHolder2 holder;
    final ImageListener listener;
    final TalkDetailObject talk;

    TalkUserClickListener(TalkDetailHolder2 holder, ImageListener listener, TalkDetailObject talk) {
        this.holder = holder;
        this.listener = listener;
        this.talk = talk;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The uid is read from the talk on each click, so changes made to the talk object after
        // binding are seen.
        listener.onTagClick(talk.getUid());
    }
}
