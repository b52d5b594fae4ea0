/*
 * Sends the user's actions on talks and users: report, collect, delete, follow and hide. Each
 * method builds a JSON body with a token and sends it with a callback built from this instance.
 * The callbacks read listener through this instance and report success or failure to the
 * OrderView. Some callbacks also receive the operation code, so it can be passed back to the view.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.ValueUpdater;
import com.dordelio.teaworm.presenter.OrderView;
import com.dordelio.teaworm.utils.ApiConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class InteractionModelImpl extends BaseModel implements ValueUpdater {

	/**
	 * The OrderView that receives the outcome of every request; callbacks reach it as
	 * owner.listener.
	 */
	OrderView listener;

	public InteractionModelImpl(OrderView listener) {
		this.listener = listener;
	}

	/**
	 * 举报帖子接口
	 */
	@Override
	public void updateTalkType(String uid, String reason) {
		JSONObject json = new JSONObject();
		try {
			json.put("contentId", uid);
			// The reason is sent under the type key.
			json.put("type", reason);
			json.put("token", TeawormApplication.getInstance().getToken());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.sendJsonWithCallback(ApiConfig.reportPath, json,
				new ContentReportCallback(this));
	}

	@Override
	public void updateTalkStatus(String contentId, int type, int code) {
		JSONObject json = new JSONObject();
		try {
			json.put("contentId", contentId);
			json.put("token", TeawormApplication.getInstance().getToken());
			// type and operation are sent as strings here, whereas updateUserFlag sends its type
			// as a number.
			json.put("type", String.valueOf(type));
			json.put("operation", String.valueOf(code));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.sendJsonWithCallback(ApiConfig.collectPath, json,
				new ContentOperationCallback(this, code));
	}

	/**
	 * 删除我发布的帖子
	 */
	@Override
	public void submitWithToken(String uid, String token) {
		JSONObject json = new JSONObject();
		// Uses the token passed in, not the application's current token.
		try {
			json.put("talkId", uid);
			json.put("token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.sendJsonWithCallback(ApiConfig.talkDeletePath, json,
				new ContentFollowCallback(this));
	}

	/**
	 * 关注接口
	 */
	@Override
	public void updateTalkFlag(String uid, int code) {
		JSONObject json = new JSONObject();
		try {
			json.put("uid", uid);
			json.put("token", TeawormApplication.getInstance().getToken());
			// The operation code is sent as a string and is also given to UserFocusCallback, which
			// passes it back in every status report.
			json.put("operation", String.valueOf(code));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.sendJsonWithCallback(ApiConfig.addFocusOnPath, json,
				new UserFocusCallback(this, code));
	}

	/**
	 * 删除我的帖子接口
	 */
	@Override
	public void updateUserFlag(String contentId, int code) {
		JSONObject json = new JSONObject();
		try {
			json.put("talkId", contentId);
			json.put("token", TeawormApplication.getInstance().getToken());
			json.put("type", code);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Sent to the talk-hidden path. On success, TalkLikeCallback only hides the loading
		// indicator.
		requester.sendJsonWithCallback(ApiConfig.talkHiddenPath, json,
				new TalkLikeCallback(this));
	}
}
