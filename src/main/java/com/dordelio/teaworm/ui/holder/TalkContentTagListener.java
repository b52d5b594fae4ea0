/*
 * Tag click handler for a talk's content text that forwards each tapped tag to the ImageListener's
 * onTabChanged.
 */
package com.dordelio.teaworm.ui.holder;

import com.dordelio.teaworm.library.entity.TalkTabObject;
import com.dordelio.teaworm.library.widgets.TagTextView;
import com.dordelio.teaworm.listener.ImageListener;

class TalkContentTagListener implements TagTextView.OnTagClickListener {
    final TalkDetailHolder2 holder;
    final ImageListener listener;

    TalkContentTagListener(TalkDetailHolder2 holder, ImageListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onTagClick(TalkTabObject tab) {
        listener.onTabChanged(tab);
    }

    /**
     * Read-more taps do nothing here; the body is empty.
     */
    @Override
    public void onReadMoreClick() {

    }
}
