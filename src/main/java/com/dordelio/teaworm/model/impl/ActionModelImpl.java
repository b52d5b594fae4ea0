/*
 * Sends content actions to the server. Each method builds a JSON body with the application's
 * current token, the content id and, for the first two methods, the operation and type, then
 * passes it to the inherited requester together with a callback built from this instance. No reply
 * is handled here: each reply reaches the callback object paired with its request.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.ContentModel;
import com.dordelio.teaworm.utils.ApiConfig;
import com.dordelio.teaworm.view.IActionView;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionModelImpl extends BaseModel implements ContentModel {

	/**
	 * The view given at construction, held for the model's lifetime.
	 */
	IActionView view;

	public ActionModelImpl(IActionView view) {
		this.view = view;
	}

	/**
	 * 收藏接口
	 */
	@Override
	public void addContent(String uid, String type, String code) {
		// A JSONException is only printed, and the request is still sent with whatever fields were
		// added before it.
		JSONObject json = new JSONObject();
		try {
			json.put("token", TeawormApplication.getInstance().getToken());
			json.put("operation", code);
			json.put("contentId", uid);
			json.put("type", type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The operation code is sent in the body and is also given to the callback.
		requester.sendJsonWithCallback(ApiConfig.collectPath, json,
				new CollectCallback(this, code));
	}

	/**
	 * 点赞接口
	 */
	@Override
	public void reportContent(String uid, String type, String code) {
		JSONObject json = new JSONObject();
		try {
			json.put("token", TeawormApplication.getInstance().getToken());
			json.put("operation", code);
			// Unlike addContent, the id goes under talkId rather than contentId, and the request
			// goes to the praise path.
			json.put("talkId", uid);
			json.put("type", type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.sendJsonWithCallback(ApiConfig.talkPraisePath, json,
				new LikeCallback(this, code));
	}

	@Override
	public void deleteContent(String uid) {
		JSONObject json = new JSONObject();
		try {
			json.put("token", TeawormApplication.getInstance().getToken());
			// The body holds only the token and the id, and the callback gets no operation code.
			json.put("findId", uid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.sendJsonWithCallback(ApiConfig.findBuyPath, json,
				new BuyStateCallback(this));
	}

	@Override
	public void likeContent(String uid) {
		JSONObject json = new JSONObject();
		try {
			json.put("token", TeawormApplication.getInstance().getToken());
			// The id is sent under fdId, and the reply goes to a callback that holds only this
			// model.
			json.put("fdId", uid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.sendJsonWithCallback(ApiConfig.fdContentDetailPath, json,
				new HomePageDataCallback(this));
	}

}
