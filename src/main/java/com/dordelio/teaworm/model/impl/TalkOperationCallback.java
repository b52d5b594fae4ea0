/*
 * Handles the reply to TalkModelImpl.setFollowState. onResult does nothing with the server reply,
 * and a transport error is shown as a toast with its info text.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;

import org.json.JSONObject;

class TalkOperationCallback implements RequestCallback {

	final TalkModelImpl owner;

	TalkOperationCallback(TalkModelImpl owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int code, String message, String result,
			JSONObject json) {
	}

	@Override
	public void onError(ApiClient.ErrorType error, String info) {
		ToastUtils.showToast(info);
	}
}
