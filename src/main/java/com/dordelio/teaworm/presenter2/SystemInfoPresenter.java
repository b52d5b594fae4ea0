/*
 * Pages system messages through ContactModelImpl and shows them in a SystemInfoActivity.
 * initialized requests page 1 and loadNextPage requests the following page. The model answers
 * through loadMessages or loadFail, and hasMore records whether another page is likely.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.entity.SystemInfoObject;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.impl.ContactModelImpl;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.presenter.SystemInfoView;
import com.dordelio.teaworm.ui.activity.message.SystemInfoActivity;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;
import com.dordelio.teaworm.view.BaseUIView;

import java.util.ArrayList;

/**
 * 
 * 系统消息
 */
public class SystemInfoPresenter extends BasePresenter implements SystemInfoView {
	private int pageIndex = 1;
	public static final int PAGE_SIZE = 20;
	private boolean hasMore = true;
	private ContactModelImpl model;
	private SystemInfoActivity activity;

	public SystemInfoPresenter(BaseUIView view) {
		super(view);
		// The view must be a SystemInfoActivity; any other BaseUIView makes this cast throw
		// ClassCastException.
		activity = (SystemInfoActivity) view;
		model = new ContactModelImpl();
		// The model gets its callback through a setter, so loadMessages and loadFail reach this
		// presenter only after this line.
		model.setSystemInfoView(this);
	}

	public boolean isHasMore() {
		return hasMore;
	}

	@Override
	public BaseModel getModel() {
		return model;
	}

	@Override
	public void initialized() {
		pageIndex = 1;
		model.onUpdate(pageIndex, PAGE_SIZE);
	}

	public void loadNextPage() {
		pageIndex++;
		model.onUpdate(pageIndex, PAGE_SIZE);
	}

	@Override
	public void loadMessages(ArrayList<SystemInfoObject> list) {
		if (activity != null && !activity.isFinishing()) {
			activity.showInfoList(list);
			// hasMore is true only when the list size equals pageIndex × PAGE_SIZE: on page 2, 40
			// items give true and 35 give false. It stays unchanged when the activity is
			// finishing.
			hasMore = (pageIndex * PAGE_SIZE) == list.size();
		}
	}

	@Override
	public void loadFail(ErrorType type, String message) {
		if (activity != null) {
			activity.onLoadError(type, message);
		}
	}
}
