/*
 * Loads the user's collected items page by page and deletes collections. loadPage sends the page
 * and its size, and CollectListCallback either resets collectList or extends it. refresh empties
 * the list locally. loadPageFor sends a delete request, and its outcome goes to
 * CollectCancelCallback.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.CollectObject;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.PagingListener;
import com.dordelio.teaworm.presenter2.CollectPresenter;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ApiConfig;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectModelImpl extends BaseModel implements PagingListener {
	CollectPresenter listener;

	/**
	 * Shared with CollectListCallback, which clears this list on page 1 and appends to it on later
	 * pages. The same list object is given to the presenter.
	 */
	ArrayList<CollectObject> collectList = new ArrayList<CollectObject>();

	public CollectModelImpl(CollectPresenter listener) {
		this.listener = listener;
		// This model creates its own ApiClient as its requester.
		requester = new ApiClient();
	}

	@Override
	public void loadPage(int pageSize, int page) {
		JSONObject json = new JSONObject();
		try {
			json.put("token", TeawormApplication.getInstance().getToken());
			json.put("pageSize", pageSize);
			json.put("pageNo", page);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Unlike the delete request, this call also passes the inherited tag.
		requester.sendJsonRequest(ApiConfig.myCollectListPath, json,
				new CollectListCallback(this, page), tag);
	}

	@Override
	public void refresh() {
		// Only clears local state and sends no request.
		if (collectList != null) {
			collectList.clear();
		}
	}

	@Override
	public void loadPageFor(String ids, int pageSize) {
		JSONObject json = new JSONObject();
		try {
			json.put("token", TeawormApplication.getInstance().getToken());
			json.put("ids", ids);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.sendJsonWithCallback(ApiConfig.deleteMyCollectPath, json,
				new CollectCancelCallback(this, pageSize));

	}
}
