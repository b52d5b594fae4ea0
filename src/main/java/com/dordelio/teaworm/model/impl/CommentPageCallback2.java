/*
 * Receives one page of a talk's comments for TalkCommentModelImpl and merges it into the model's
 * shared comments list. It then passes the whole list, not just the new page, to the view's
 * loadComments. A non-1 code is reported through showFailure as a STATE error with the server
 * message, and transport errors keep their own type.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.TalkComObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.utils.ApiClient;

import java.util.ArrayList;

import org.json.JSONObject;

class CommentPageCallback2 implements RequestCallback {
    final TalkCommentModelImpl owner;
    final int pageNo;

    CommentPageCallback2(TalkCommentModelImpl model, int pageNo) {
        owner = model;
        this.pageNo = pageNo;
    }

    @Override
    public void onResult(int code, String msg, String data, JSONObject json) {
        if (code == 1) {
            ArrayList<TalkComObject> currentComments = (ArrayList<TalkComObject>) GsonTools.changeGsonToList(data,
                    TalkComObject.class);
            // Page 1 starts a fresh list, so a refresh replaces old comments. Later pages append:
            // 10 comments already held plus 10 new ones gives 20.
            if (pageNo == 1) {
                owner.comments.clear();
            }

            owner.comments.addAll(currentComments);
            owner.callback.loadComments(owner.comments);

        } else {
            owner.callback.showFailure(ApiClient.ErrorType.STATE, msg);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType type, String msg) {
        owner.callback.showFailure(type, msg);
    }
}
