/*
 * Pages article comments through a model typed as SearchListener and tracks whether another page
 * may exist. loadComments picks the page number, and setHasMore, fed the returned list, decides
 * hasMore from the page reached.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.SearchListener;
import com.dordelio.teaworm.model.impl.CommentModelImpl;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.presenter.SwitchView;
import com.dordelio.teaworm.view.IArticleCommentView;

import java.util.List;

public class ArticleCommentPresenter extends BasePresenter implements SwitchView{

    public static final int PAGE_SIZE = 20;
    private SearchListener model;
    private int page = 1;
    private boolean hasMore = true;

    public boolean isHasMore() {
        return hasMore;
    }

    /**
     * hasMore holds when the list reaches page*PAGE_SIZE items: on page 2 a list of 40 gives true,
     * 39 gives false, and null gives false.
     */
    public void setHasMore(List list) {
        if(list != null){
            hasMore = list.size() >= page*PAGE_SIZE;
        }else {
            hasMore = false;
        }
    }

    public ArticleCommentPresenter(IArticleCommentView v1) {
        super(v1);
        model = new CommentModelImpl(v1);
    }

    @Override
    public void loadComments(String maxId, boolean refresh) {
        // A false refresh restarts at page 1; true advances to the next page before the model is
        // asked.
        if(!refresh){
            page = 1;
        }else {
            page++;
        }
        model.onSearchPage(maxId,page,PAGE_SIZE);
    }

    @Override
    public void deleteComment(String messageId) {
        model.onSearch(messageId);
    }

    @Override
    public BaseModel getModel() {
        return null;
    }

    @Override
    public void initialized() {
        // Only hasMore is reset here; page keeps its value until the next loadComments.
        hasMore = true;
    }
}
