/*
 * Requests the tab list from ApiConfig.getMarkPath with the token and relays the response to a
 * DetailView through TabResponseListener, which also stores the parsed tabs on this presenter.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.TabObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.presenter.DetailView;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ApiConfig;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TabPresenter implements Presenter {

	DetailView view;
	private ApiClient requestManager;
	/**
	 * The tag marks requests sent by this presenter so that onDestory can cancel them by the same
	 * tag.
	 */
	private final String tag = getClass().getSimpleName();
	ArrayList<TabObject> tabs;

	public TabPresenter(DetailView view) {
		this.view = view;
		requestManager = new ApiClient();
	}

	@Override
	public void initialized() {
		JSONObject reqJson = new JSONObject();
		// If putting the token fails, the request is still sent without it.
		try {
			reqJson.put("token", TeawormApplication.getInstance().getToken());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requestManager.sendJsonRequest(ApiConfig.getMarkPath, reqJson, new TabResponseListener(this), tag);

	}

	@Override
	public void onDestory() {
		// Clearing view makes TabResponseListener drop any response that arrives after
		// destruction.
		view = null;
		requestManager.cancelByTag(tag);
	}
}
