/*
 * Routes the two events of a talk's TagTextView to TalkActionListener. A tag tap goes to
 * onTabSelected with only the tag, and a read-more tap goes to onTalkLike with the row position
 * and talk captured at construction.
 */
package com.dordelio.teaworm.ui.holder;

import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.library.entity.TalkTabObject;
import com.dordelio.teaworm.library.widgets.TagTextView;
import com.dordelio.teaworm.listener.TalkActionListener;

class TalkTagClickListener implements TagTextView.OnTagClickListener {
    final TalkDetailHolder holder;
    final TalkActionListener listener;
    final int position;
    final TalkDetailObject talk;

    TalkTagClickListener(TalkDetailHolder holder, TalkActionListener listener, int position,
                         TalkDetailObject talk) {
        this.holder = holder;
        this.listener = listener;
        this.position = position;
        this.talk = talk;
    }

    @Override
    public void onTagClick(TalkTabObject tab) {
        listener.onTabSelected(tab);
    }

    @Override
    public void onReadMoreClick() {
        listener.onTalkLike(position, talk);
    }
}
