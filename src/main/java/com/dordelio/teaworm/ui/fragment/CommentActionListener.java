/*
 * Turns taps in the comment text into navigation. Each callback builds a new Bundle and starts one
 * activity through the fragment's readyGo, so no state is kept between taps.
 */
package com.dordelio.teaworm.ui.fragment;

import android.os.Bundle;

import com.dordelio.teaworm.listener.TextActionListener;
import com.dordelio.teaworm.ui.activity.circle.AddCommentActivity;
import com.dordelio.teaworm.ui.activity.circle.TalkDetailActivity;
import com.dordelio.teaworm.ui.activity.personal.PersonalCenterActivity;

class CommentActionListener implements TextActionListener {
    final CommentFragment commentFragment;

    CommentActionListener(CommentFragment fragment) {
        commentFragment = fragment;
    }

    @Override
    public void onSelected(String targetId) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", targetId);
        commentFragment.readyGo(PersonalCenterActivity.class, bundle);
    }

    @Override
    public void onRemoved(String talkId) {
        Bundle bundle = new Bundle();
        bundle.putString("talkId", talkId);
        commentFragment.readyGo(TalkDetailActivity.class, bundle);
    }

    @Override
    public void onSaved(String talkId, String commentId, String commentName) {
        Bundle bundle = new Bundle();
        bundle.putString("talkId", talkId);
        bundle.putString("cid", commentId);
        bundle.putString("cname", commentName);
        commentFragment.readyGo(AddCommentActivity.class, bundle);
    }
}
