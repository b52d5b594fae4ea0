package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.entity.TalkDetailObject;

public interface TalkDetailView {

    void loadDetail(TalkDetailObject talkDetail);

    void showReply(String likeStatus);

    void showEmpty();

}
