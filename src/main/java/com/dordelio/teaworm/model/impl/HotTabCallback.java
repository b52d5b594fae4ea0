package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.HotTabObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.PreferenceKeys;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Handles the hot-tag reply. On state 1 it parses the result into HotTabObject items, stores the
 * raw JSON under the hot-tab preference key and gives the list to the community listener. Any
 * other state, or a transport error, goes to onTabListFail.
 */
class HotTabCallback implements RequestCallback {
	final TalkModelImpl owner;

	HotTabCallback(TalkModelImpl owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int code, String message, String result,
			JSONObject json) {
		if (code == 1) {
			ArrayList<HotTabObject> hotTabs = (ArrayList<HotTabObject>) GsonTools
					.changeGsonToList(result, HotTabObject.class);
			// The raw string is cached so that TalkModelImpl.getHotTabs can rebuild the list
			// without sending a request.
			SharePrefUtil.saveString(TeawormApplication.getInstance(),
					PreferenceKeys.hotTabListKey, result);
			owner.listener.onTabListLoaded(hotTabs);
		} else {
			owner.listener.onTabListFail(ApiClient.ErrorType.STATE, message);
		}
	}

	@Override
	public void onError(ApiClient.ErrorType error, String info) {
		owner.listener.onTabListFail(error, info);
	}
}
