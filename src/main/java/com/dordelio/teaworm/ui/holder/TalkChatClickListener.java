/*
 * Click handler built on OnNoDoubleClickListener that passes each click it receives on to
 * ImageListener.onClick with the clicked view.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;
import com.dordelio.teaworm.listener.ImageListener;

class TalkChatClickListener extends OnNoDoubleClickListener {
    final TalkDetailHolder2 holder;
    final ImageListener listener;

    TalkChatClickListener(TalkDetailHolder2 holder, ImageListener listener) {
        this.holder = holder;
        this.listener = listener;
    }
    @Override
    public void onNoDoubleClick(View v) {
        listener.onClick(v);
    }
}
