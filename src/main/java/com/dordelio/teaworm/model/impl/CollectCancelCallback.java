/*
 * Handles the reply to a collection-delete request from CollectModelImpl. State 1 passes the
 * stored number to the presenter's onCancelled. Any other state, or a transport error, goes to
 * showFailure.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class CollectCancelCallback implements RequestCallback {

	final CollectModelImpl owner;
	/**
	 * This is the value that loadPageFor received as pageSize, and it is passed back unchanged on
	 * success.
	 */
	final int pageNo;

	CollectCancelCallback(CollectModelImpl owner, int pageNo) {
		this.owner = owner;
		this.pageNo = pageNo;
	}

	@Override
	public void onResult(int code, String message, String result,
			JSONObject json) {
		if (code == 1) {
			owner.listener.onCancelled(pageNo);
		} else {
			owner.listener.showFailure(ApiClient.ErrorType.STATE, message);
		}
	}

	@Override
	public void onError(ApiClient.ErrorType error, String info) {
		owner.listener.showFailure(error, info);
	}

}
