/*
 * Shows the hot tab list on an ITeahotView. initialized asks TalkModelImpl2 to load the tabs, and
 * the model reports back through the ResultView methods of this presenter, which was passed to it
 * in the constructor. loadData casts the result to a tab list and shows it, and loadFail forwards
 * errors. getCache reads the model's own copy, not the hotTabs field.
 */
package com.dordelio.teaworm.presenter.impl;

import com.dordelio.teaworm.entity.HotTabObject;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.impl.TalkModelImpl2;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.presenter.ResultView;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;
import com.dordelio.teaworm.view.ITeahotView;

import java.util.ArrayList;

/**
 * 
 * 热门
 */
public class HotTabPresenter extends BasePresenter implements ResultView {
	private ITeahotView view;
	private ArrayList<HotTabObject> hotTabs;
	private TalkModelImpl2 model;
	public HotTabPresenter(ITeahotView view) {
		super(view);
		this.view = view;
		// The model receives this presenter, which is how loadData and loadFail get called.
		model = new TalkModelImpl2(this);
	}


	@Override
	public void initialized() {
		model.loadHotTabList();
	}

	public ArrayList<HotTabObject> getCache() {
		return model.loadHotTabs();
	}

	@Override
	public void loadData(Object data) {
		if (view != null) {
			hotTabs = (ArrayList<HotTabObject>) data;
			view.showData(hotTabs);
		}
	}

	@Override
	public void showTip(String message) {
	}

	@Override
	public void loadFail(ErrorType type, String message) {
		if (view != null) {
			view.loadFail(type, message);
		}
	}

	@Override
	public BaseModel getModel() {
		return model;
	}
}
