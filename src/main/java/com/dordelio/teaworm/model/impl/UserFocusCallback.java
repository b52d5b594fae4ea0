/*
 * Reports the follow or unfollow reply to the OrderView, with the operation code this callback was
 * built with. State 1 calls showStatus, other states send the server message, and a transport
 * error sends an empty message.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

class UserFocusCallback implements RequestCallback {
	final InteractionModelImpl owner;
	final int code;

	UserFocusCallback(InteractionModelImpl owner, int code) {
		this.owner = owner;
		this.code = code;
	}

	@Override
	public void onResult(int state, String message, String result,
			JSONObject json) {
		if (state == 1) {
			owner.listener.showStatus(code);
		} else {
			owner.listener.showStatusMessage(code, message);
		}
	}

	@Override
	public void onError(ApiClient.ErrorType error, String info) {
		owner.listener.showStatusMessage(code, "");
	}

}
