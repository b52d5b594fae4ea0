/*
 * Merges one page of comments into CommentModelImpl's list and then shows the whole accumulated
 * list. Page 1 clears the list first, so a refresh replaces old comments, while later pages append
 * to it.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.CommentObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.utils.ApiClient;

import java.util.List;

import org.json.JSONObject;

class CommentListCallback implements RequestCallback {

    final CommentModelImpl model;
    final int page;

    CommentListCallback(CommentModelImpl model, int page) {
        this.model = model;
        this.page = page;
    }

    @Override
    public void onResult(int state, String message, String data, JSONObject dataJson) {
        Logger.i("DetailCommentModelImpl.data                " + data);
        if (state == 1) {
            List<CommentObject> objects = (List<CommentObject>) GsonTools.changeGsonToList(data, CommentObject.class);
            // The list is cleared before the null check. A page-1 reply that parses to null
            // therefore leaves the list empty and the view is not updated.
            if (page == 1) {
                model.comments.clear();
            }
            if (objects != null) {
                model.comments.addAll(objects);
                model.commentView.showCommentList(model.comments);
            }
        } else {
            // Any state other than 1 is reported as ErrorType.STATE together with the server
            // message.
            model.commentView.showCommentListFail(ApiClient.ErrorType.STATE, message);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String message) {
        model.commentView.showCommentListFail(errorType, message);
    }
}
