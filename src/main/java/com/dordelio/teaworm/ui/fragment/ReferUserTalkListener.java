package com.dordelio.teaworm.ui.fragment;

import android.os.Bundle;

import com.dordelio.teaworm.listener.TextActionListener;
import com.dordelio.teaworm.ui.activity.circle.TalkDetailActivity;
import com.dordelio.teaworm.ui.activity.personal.PersonalCenterActivity;

/**
 * @我的列表: 点击头像打开该用户主页, 点击内容打开说说详情
 */
class ReferUserTalkListener implements TextActionListener {
    final ReferFragment referFragment;

    ReferUserTalkListener(ReferFragment fragment) {
        referFragment = fragment;
    }

    /**
     * A tap on a user's avatar opens that user's home screen, handed over under the key "uid".
     */
    @Override
    public void onSelected(String uid) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        referFragment.readyGo(PersonalCenterActivity.class, bundle);
    }

    @Override
    public void onSaved(String id, String title, String content) {
        //@我的列表没有回复操作
    }

    /**
     * Here this is a tap on a talk's content, not a removal: it opens the talk's detail screen by
     * its id.
     */
    @Override
    public void onRemoved(String talkId) {
        Bundle bundle = new Bundle();
        bundle.putString("talkId", talkId);
        referFragment.readyGo(TalkDetailActivity.class, bundle);
    }
}
