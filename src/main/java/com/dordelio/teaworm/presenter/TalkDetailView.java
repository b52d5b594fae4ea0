/*
 * Callbacks to report a TalkDetailObject, show a reply by like status, and load more talks.
 */
package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.entity.TalkDetailObject;

public interface TalkDetailView {

    void reportTalk(TalkDetailObject talkDetail);

    void showReply(String likeStatus);

    void loadMoreTalks();

}
