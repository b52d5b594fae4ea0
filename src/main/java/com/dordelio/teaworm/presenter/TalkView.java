/*
 * Callbacks for a TalkDetailObject and its TalkComObject comments: detail, praise, the comment
 * list, delete and remove by string, load-more, tips, hiding loading, and three
 * ErrorType-and-message failure paths.
 */
package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.entity.TalkComObject;
import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;

import java.util.ArrayList;

public interface TalkView {

    void showError(ErrorType errorType, String msg);

    void showFailure(ErrorType errorType, String msg);

    void loadDetail(TalkDetailObject talk);

    void praiseTalk(TalkDetailObject talkDetailObject);

    void deleteComment(String likeStatus);

    void removeComment(String msg);

    void loadComments(ArrayList<TalkComObject> comments);

    void loadFail(ErrorType errorType, String msg);

    void loadMore();

    void showTip(String msg);

    void hideLoading();

    /**
     * The only query here; it returns the comment list the implementer holds.
     */
    ArrayList<TalkComObject> getComments();
}
