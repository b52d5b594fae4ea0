/*
 * Shows one talk and its paged comments. initialized resets paging and loads the talk detail;
 * loadDetail then requests the first comment page. loadMore requests the next page, and
 * hideLoading clears the cached comments and restarts from page 1. The model reports back through
 * the TalkView callbacks, each routed to its own success or error method on TalkDetailActivity.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.entity.TalkComObject;
import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.impl.TalkCommentModelImpl;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.presenter.TalkView;
import com.dordelio.teaworm.ui.activity.circle.TalkDetailActivity;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;

import java.util.ArrayList;

/**
 * 
 * 说说详情
 */
public class TalkDetailPresenter extends BasePresenter implements TalkView {
	private int pageIndex = 1;
	public static final int PAGE_SIZE = 10;
	private boolean hasMore = true;
	private TalkDetailActivity view;
	private String talkId;
	private TalkCommentModelImpl model;
	public TalkDetailPresenter(TalkDetailActivity view, String talkId) {
		super(view);
		this.view = view;
		this.talkId = talkId;
		model = new TalkCommentModelImpl(this);

	}

	/**
	 * Reflects the last loadComments result; initialized resets it to true.
	 */
	public boolean hasMore() {
		return hasMore;
	}

	@Override
	public void initialized() {
		pageIndex = 1;
		hasMore = true;
		// Comments are not requested here; loadDetail requests them once the detail arrives.
		model.loadDetail(talkId);
	}

	@Override
	public void loadMore() {
		pageIndex++;
		model.setCommentState(talkId, pageIndex, PAGE_SIZE);
	}

	@Override
	public void hideLoading() {
		// Clearing first keeps older pages from staying in the model's list when page 1 is
		// requested again.
		model.clearComments();
		pageIndex = 1;
		model.setCommentState(talkId, pageIndex, PAGE_SIZE);
	}

	@Override
	public ArrayList<TalkComObject> getComments() {
		return model.getComments();
	}

	@Override
	public void loadDetail(TalkDetailObject info) {
		if (view != null) {
			view.showTalkDetail(info);
			// With a null detail, no comments are requested.
			if (info != null) {
				model.setCommentState(talkId, pageIndex, PAGE_SIZE);
			}
		}
	}

	@Override
	public void loadFail(ErrorType type, String message) {
		if (view != null) {
			view.showLoadError(type, message);
		}
	}

	/**
	 * Load-more failures go to a different view method than the initial load failures handled in
	 * loadFail.
	 */
	@Override
	public void showFailure(ErrorType type, String message) {
		if (view != null) {
			view.showLoadMoreError(type, message);
		}
	}

	/**
	 * Delete failures have their own view method; successful deletes arrive through showTip.
	 */
	@Override
	public void showError(ErrorType type, String message) {
		if (view != null) {
			view.showDeleteError(type, message);
		}
	}

	@Override
	public void loadComments(ArrayList<TalkComObject> list) {
		if (view != null) {
			// hasMore is true when the list holds at least pageIndex × PAGE_SIZE items: on page 2,
			// 20 comments give true and 15 give false. A null list gives false.
			hasMore = (list != null && list.size() >= pageIndex * PAGE_SIZE) ? true : false;
			view.showComments(list);
		}
	}

	@Override
	public void showTip(String message) {
		if (view != null) {
			view.onDeleteSuccess(message);
		}
	}

	@Override
	public BaseModel getModel() {
		return model;
	}

	@Override
	public void deleteComment(String commentId) {
		model.deleteComment(commentId);
	}

	@Override
	public void removeComment(String commentId) {
		model.getCommentPosition(commentId);
	}

	@Override
	public void praiseTalk(TalkDetailObject object) { // 点赞
		boolean isPoise = object.getIsPraise();
		// The value sent is the opposite of the current praise state: 0 when already praised, 1
		// otherwise.
		int poise = isPoise ? 0 : 1;
		model.setCommentPraise(object.getTalkId(), poise);

	}

}
