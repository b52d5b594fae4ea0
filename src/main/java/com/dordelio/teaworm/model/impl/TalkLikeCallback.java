/*
 * Handles the reply to InteractionModelImpl.updateUserFlag. State 1 hides the view's loading
 * indicator; other states and transport errors go to showErrorMessage.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class TalkLikeCallback implements RequestCallback {
	final InteractionModelImpl owner;

	TalkLikeCallback(InteractionModelImpl owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int state, String message, String result,
			JSONObject json) {
		if (state == 1) {
			owner.listener.hideLoading();
		} else {
			owner.listener.showErrorMessage(ApiClient.ErrorType.STATE, message);
		}
	}

	@Override
	public void onError(ApiClient.ErrorType error, String info) {
		owner.listener.showErrorMessage(error, info);
	}
}
