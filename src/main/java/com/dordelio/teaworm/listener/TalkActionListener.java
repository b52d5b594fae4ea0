package com.dordelio.teaworm.listener;

import android.view.View;

import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.library.entity.TalkTabObject;

/**
 * Callbacks for user actions on a talk: tab selection, click, view click, like, reply, share,
 * collect, report and delete. Every method except onTabSelected receives the item position and its
 * TalkDetailObject, and onTalkViewClick also receives the clicked view.
 */
public interface TalkActionListener {
    void onTabSelected(TalkTabObject tab);

    void onTalkClick(int position, TalkDetailObject detail);

    void onTalkViewClick(int postion, TalkDetailObject detail, View v);

    void onTalkLike(int position, TalkDetailObject detail);

    void onTalkReply(int position, TalkDetailObject detail);

    void onTalkShare(int position, TalkDetailObject detail);

    void onTalkCollect(int position, TalkDetailObject detail);

    void onTalkReport(int position, TalkDetailObject detail);

    void onTalkDelete(int position, TalkDetailObject detail);
}
