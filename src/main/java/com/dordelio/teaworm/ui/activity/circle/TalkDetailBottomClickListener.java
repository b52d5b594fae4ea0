/*
 * Handles the talk detail bottom bar. Share goes straight to the activity, and comment goes
 * through LoginThrottle with a CommentLoginAction. Like adjusts the local praise count and label,
 * then sends the talk to the presenter.
 */
package com.dordelio.teaworm.ui.activity.circle;

import com.dordelio.teaworm.library.widgets.BottomNavLayout;
import com.dordelio.teaworm.utils.LoginThrottle;

class TalkDetailBottomClickListener implements BottomNavLayout.OnBottomClickListener {
    final TalkDetailActivity activity;

    TalkDetailBottomClickListener(TalkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShare() {
        activity.share();
    }

    @Override
    public void onComment() {
        LoginThrottle.getInstance().checkLogin(activity, new CommentLoginAction(this));
    }

    @Override
    public void onLike() {
        int like = activity.talkDetail.getPraiseNum();
        // The count follows the bar's current like state and is clamped at 0. For example, 0 likes
        // and an unlike give -1, clamped to 0, which is shown as "点赞" ("like") instead of a
        // number.
        if (activity.bottomLayout.isLike()) {
            ++like;
        } else {
            --like;
        }
        like = Math.max(0, like);
        String likeStr = (like == 0) ? "点赞" : String.valueOf(like);
        activity.talkDetail.setPraiseNum(like);
        activity.bottomLayout.setLike(likeStr);
        activity.talkPresenter.praiseTalk(activity.talkDetail);
        // The praise flag is set after praiseTalk is called, so the presenter receives talkDetail
        // with the new count but the flag from before this change.
        activity.talkDetail.setPraise(activity.bottomLayout.isLike() ? 1 : 0);
    }
}
