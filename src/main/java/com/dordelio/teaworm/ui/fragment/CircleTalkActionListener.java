package com.dordelio.teaworm.ui.fragment;

import android.view.View;

import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.library.entity.TalkTabObject;
import com.dordelio.teaworm.listener.TalkActionListener;

/**
 * 茶友圈(旧版)列表条目的点击: 列表条目(TalkDetailHolder)的动作交给 CircleBaseFragment
 */
class CircleTalkActionListener implements TalkActionListener {
    final CircleBaseFragment fragment;

    CircleTalkActionListener(CircleBaseFragment circleBaseFragment) {
        fragment = circleBaseFragment;
    }

    @Override
    public void onTabSelected(TalkTabObject tab) {
    }

    @Override
    public void onTalkClick(int position, TalkDetailObject detail) {
        fragment.onFocusClick(position, detail);
    }

    @Override
    public void onTalkViewClick(int position, TalkDetailObject detail, View v) {
        fragment.onImageClick(position, detail);
    }

    @Override
    public void onTalkLike(int position, TalkDetailObject detail) {
        fragment.onTalkClick(position, detail);
    }

    @Override
    public void onTalkReply(int position, TalkDetailObject detail) {
        fragment.onUserClick(position, detail);
    }

    @Override
    public void onTalkShare(int position, TalkDetailObject detail) {
        fragment.onShareClick(position, detail);
    }

    @Override
    public void onTalkCollect(int position, TalkDetailObject detail) {
        fragment.onCommentClick(position, detail);
    }

    @Override
    public void onTalkReport(int position, TalkDetailObject detail) {
        fragment.onPraiseClick(position, detail);
    }

    @Override
    public void onTalkDelete(int position, TalkDetailObject detail) {
        fragment.onTalkClick(position, detail);
    }
}
