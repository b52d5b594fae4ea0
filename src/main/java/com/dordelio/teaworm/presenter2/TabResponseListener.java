/*
 * Turns the tab response into TabObject entries for TabPresenter or reports the failure. It does
 * nothing once the presenter's view has been cleared.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.TabObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;

import java.util.ArrayList;

import org.json.JSONObject;

class TabResponseListener implements RequestCallback {
	final TabPresenter presenter;

	TabResponseListener(TabPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onResult(int state, String msg, String data, JSONObject rawJson) {
		if (presenter.view != null) {
			// Only state 1 counts as success; any other state reaches the view as an
			// ErrorType.STATE failure carrying the server message.
			if (state == 1) {
				// The parsed list is kept on the presenter as well as passed to the view.
				presenter.tabs = (ArrayList<TabObject>) GsonTools.changeGsonToList(data, TabObject.class);
				presenter.view.loadData(presenter.tabs);
			} else {
				presenter.view.loadFail(ErrorType.STATE, msg);
			}
		}
	}

	@Override
	public void onError(ErrorType type, String msg) {
		if (presenter.view != null) {
			presenter.view.loadFail(type, msg);
		}
	}
}
