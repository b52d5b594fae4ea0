package com.dordelio.teaworm.listener;

import android.view.View;

import com.dordelio.teaworm.entity.TalkComObject;

/**
 * Handles a click on a talk comment's view, the selection of a comment, and a reply aimed at a
 * user id.
 */
public interface TalkCommentListener {
    void onCommentClick(View v, TalkComObject com);

    void onCommentSelected(TalkComObject comment);

    void onCommentReply(String userId);
}
