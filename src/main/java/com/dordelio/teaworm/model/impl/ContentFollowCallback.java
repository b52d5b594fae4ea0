/*
 * Handles the reply to InteractionModelImpl.submitWithToken. State 1 calls showLoading on the
 * OrderView. Any other state, or a transport error, calls showFailure with the server message or
 * the error info.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class ContentFollowCallback implements RequestCallback {
	final InteractionModelImpl owner;

	ContentFollowCallback(InteractionModelImpl owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int code, String message, String result,
			JSONObject json) {
		if (code == 1) {
			owner.listener.showLoading();
		} else {
			owner.listener.showFailure(ApiClient.ErrorType.STATE, message);
		}
	}

	@Override
	public void onError(ApiClient.ErrorType error, String info) {
		owner.listener.showFailure(error, info);
	}

}
