/*
 * Callbacks for an article's comment list and for deleting a comment. Each operation has its own
 * success and failure method, and the failures carry the ApiClient error type and message.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.entity.CommentObject;
import com.dordelio.teaworm.utils.ApiClient;

import java.util.List;

/**
 * 评论接口
 */
public interface IArticleCommentView extends BaseUIView {
    void showCommentList(List<CommentObject> data);

    void showCommentListFail(ApiClient.ErrorType errorType, String msg);

    void deleteSuccess(String msg);

    void deleteFail(ApiClient.ErrorType errorType, String msg);

}
