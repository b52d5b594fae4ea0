/*
 * Pages tea cards from TeaCardModel into an ITeaCardView. initialized and requestCards both
 * restart at page 1 and differ only in the first value passed to notifyCounts, 1 versus 0.
 * loadPage moves to the next page with a value supplied by the caller. Results come back through
 * loadCards or loadFail.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.entity.TeaCardObject;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.impl.TeaCardModel;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.presenter.TeaCardView;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;
import com.dordelio.teaworm.view.ITeaCardView;

import java.util.ArrayList;

/**
 * 
 * 茶名片
 * 
 */
public class TeaCardPresenter extends BasePresenter implements TeaCardView {
	private ITeaCardView view;
	private int pageIndex = 1;
	private int pageSize = 20;
	private boolean hasMore = true;
	private TeaCardModel model;
	public TeaCardPresenter(ITeaCardView view) {
		super(view);
		this.view = view;
		model = new TeaCardModel(this);
	}

	public boolean hasMore() {
		return hasMore;
	}

	@Override
	public void loadCards(ArrayList<TeaCardObject> list) {
		if (view != null) {
			view.loadData(list);
		}
		if (list != null) {
			// hasMore is true only when the list size equals pageIndex × pageSize, for example
			// page 3 with 60 cards. It is updated even after the view is cleared, and a null list
			// leaves it unchanged.
			hasMore = (pageIndex * pageSize == list.size()) ? true : false;
		}
	}

	@Override
	public void requestCards() {
		pageIndex = 1;
		hasMore = true;
		model.notifyCounts(0, pageIndex, pageSize);
	}

	@Override
	public void loadPage(int count) {
		pageIndex++;
		// The page index is incremented before the request, so the first call after initialized
		// asks for page 2.
		model.notifyCounts(count, pageIndex, pageSize);
	}

	@Override
	public void loadFail(ErrorType type, String message) {
		if (view != null) {
			view.loadFail(type, message);
		}
	}

	@Override
	public void initialized() {
		pageIndex = 1;
		hasMore = true;
		model.notifyCounts(1, pageIndex, pageSize);
	}

	@Override
	public BaseModel getModel() {
		return model;
	}

	@Override
	public void onDestory() {
		super.onDestory();
		// Clearing view after super.onDestory keeps later results from reaching the view.
		view = null;
	}
}
