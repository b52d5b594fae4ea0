/*
 * Maps the three bottom bar actions of a talk row to TalkActionListener calls, each carrying the
 * row position and the talk captured when the listener was built.
 */
package com.dordelio.teaworm.ui.holder;

import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.library.widgets.BottomNavLayout;
import com.dordelio.teaworm.listener.TalkActionListener;

class TalkBottomBarListener implements BottomNavLayout.OnBottomClickListener {
    final TalkDetailHolder holder;
    final TalkActionListener listener;
    final int position;
    final TalkDetailObject talk;

    TalkBottomBarListener(TalkDetailHolder holder, TalkActionListener listener, int position,
                          TalkDetailObject talk) {
        this.holder = holder;
        this.listener = listener;
        this.position = position;
        this.talk = talk;
    }

    @Override
    public void onShare() {
        listener.onTalkShare(position, talk);
    }

    @Override
    public void onComment() {
        listener.onTalkCollect(position, talk);
    }

    @Override
    public void onLike() {
        // The count is adjusted from the bar's current like state: liked adds one and sets the
        // praise flag to "1", while unliked subtracts one and sets "0". Example: a count of 0
        // while unliked gives -1, which is clamped to 0, so the label shows 点赞 instead of a
        // number.
        int likeNum = talk.getPraiseNum();
        if (holder.bottomNav.isLike()) {
            likeNum += 1;
            talk.setIsPraise("1");
        } else {
            likeNum -= 1;
            talk.setIsPraise("0");
        }
        likeNum = Math.max(0, likeNum);
        String likeString = likeNum == 0 ? "点赞" : String.valueOf(likeNum);
        talk.setPraiseNum(likeNum);
        holder.bottomNav.setLike(likeString);
        listener.onTalkReport(position, talk);
    }
}
