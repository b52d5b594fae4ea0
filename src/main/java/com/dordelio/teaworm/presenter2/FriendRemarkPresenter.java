/*
 * Asks the server for remark data on the friends behind a list of chat conversations and keeps the
 * result for ChatList2Fragment. updateConversations caches each conversation by target id and
 * posts the joined ids with the session token; FriendRemarkCallback then fills remarkList and
 * notifies the fragment. detachView clears the fragment so a late reply changes nothing.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.UserRemarkObject;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.ui.fragment.ChatList2Fragment;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ApiConfig;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendRemarkPresenter extends BasePresenter {

	ArrayList<UserRemarkObject> remarkList = new ArrayList<UserRemarkObject>();
	/**
	 * Entries are added per call and never removed here, so ids from earlier calls stay cached.
	 */
	HashMap<String, Conversation> conversations = new HashMap<>();
	ChatList2Fragment fragment;
	private ApiClient utils;

	public FriendRemarkPresenter(ChatList2Fragment fragment) {
		super(fragment);
		this.fragment = fragment;
		utils = new ApiClient();
	}

	@Override
	public BaseModel getModel() {
		return null;
	}

	@Override
	public void initialized() {

	}

	public ArrayList<UserRemarkObject> getRemarkList() {
		return remarkList;
	}

	public void updateConversations(List<Conversation> list) {
		// A null or empty list sends no request.
		if ((list != null) && (list.size() != 0)) {
			StringBuilder friendIds = new StringBuilder();
			int max = list.size();
			for (int i = 0; i < list.size(); i++) {
				Conversation c = list.get(i);
				friendIds.append(c.getTargetId());
				// Commas go between ids only, e.g. a, b, c gives "a,b,c".
				if (i < max - 1) {
					friendIds.append(",");
				}
				conversations.put(c.getTargetId(), c);
			}
			JSONObject params = new JSONObject();
			try {
				params.put("token", TeawormApplication.getInstance().getToken());
				params.put("friendUserIds", friendIds.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			utils.sendJsonWithCallback(ApiConfig.chatRemarkListPath, params, new FriendRemarkCallback(this));
		}
	}////obtain friend remarks

	public void detachView() {
		fragment = null;
	}

}
