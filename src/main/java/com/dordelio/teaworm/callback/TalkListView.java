package com.dordelio.teaworm.callback;

import com.dordelio.teaworm.entity.TalkDetailObject;

/**
 * 茶友圈列表条目的点击
 */
public interface TalkListView {
    void onTalkClick(int position, TalkDetailObject talk);

    void onUserClick(int position, TalkDetailObject talk);

    void onShareClick(int position, TalkDetailObject talk);

    void onImageClick(int position, TalkDetailObject talk);

    void onCommentClick(int position, TalkDetailObject talk);

    void onPraiseClick(int position, TalkDetailObject talk);

    void onFocusClick(int position, TalkDetailObject talk);
}
