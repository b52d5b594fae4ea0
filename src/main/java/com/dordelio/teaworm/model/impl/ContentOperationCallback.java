/*
 * Reports the result of the collect request sent by InteractionModelImpl.updateTalkStatus, passing
 * back the operation code this callback was built with.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class ContentOperationCallback implements RequestCallback {

	final InteractionModelImpl owner;
	/**
	 * This is the operation code of the request, not the server state; the reply status arrives as
	 * onResult's state parameter.
	 */
	final int code;

	ContentOperationCallback(InteractionModelImpl owner, int code) {
		this.owner = owner;
		this.code = code;
	}

	@Override
	public void onResult(int state, String message, String result,
			JSONObject json) {
		if (state == 1) {
			owner.listener.showCount(code);
		} else {
			owner.listener.showCountMessage(code, message);
		}
	}

	@Override
	public void onError(ApiClient.ErrorType error, String info) {
		owner.listener.showCountMessage(code, info);
	}
}
