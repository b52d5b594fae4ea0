/*
 * Click handler for a talk image that passes the row position, the talk and the tapped image view,
 * all fixed at construction, to TalkActionListener.onTalkViewClick.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.library.widgets.SingleSignImageView;
import com.dordelio.teaworm.listener.TalkActionListener;

class TalkImageClickListener implements View.OnClickListener {
    final TalkDetailHolder holder;
    final TalkActionListener listener;
    final int position;
    final TalkDetailObject talk;
    final SingleSignImageView imageView;

    TalkImageClickListener(TalkDetailHolder holder, TalkActionListener listener, int position,
                           TalkDetailObject talk, SingleSignImageView imageView) {
        this.holder = holder;
        this.listener = listener;
        this.position = position;
        this.talk = talk;
        this.imageView = imageView;
    }
    @Override
    public void onClick(View v) {
        // When no listener is given the click is ignored; unlike TalkHeadClickListener, the
        // position comes from the constructor rather than being 0.
        if (listener != null) {
            listener.onTalkViewClick(position, talk, imageView);
        }
    }
}
