/*
 * Loads community talk lists and hot tags, keeps the accumulated talk list, and serves cached
 * copies from shared preferences. The headline, hottest and followed lists share the private
 * loadTalks, which picks the endpoint from a type number and passes the page and type to
 * TalkDetailCallback. That callback and TalkPageCallback clear talkList on page 1 and append
 * afterwards. FocusUpdateTask edits entries in place, and followUser removes one. getTalks and
 * getHotTabs read back the JSON that the callbacks stored.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.FocusChangeObject;
import com.dordelio.teaworm.entity.HotTabObject;
import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.HotTabModel;
import com.dordelio.teaworm.presenter2.CommunityListener;
import com.dordelio.teaworm.utils.ApiConfig;
import com.dordelio.teaworm.utils.PreferenceKeys;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TalkModelImpl extends BaseModel implements HotTabModel {
	/**
	 * Written by the list callbacks, by followUser and by the FocusUpdateTask thread.
	 */
	ArrayList<TalkDetailObject> talkList;
	CommunityListener listener;

	public TalkModelImpl(CommunityListener listener) {
		this.listener = listener;
		talkList = new ArrayList<TalkDetailObject>();
	}

	/**
	 * 热门标签
	 */
	@Override
	public void loadHotTabs() {
		JSONObject json = new JSONObject();
		try {
			json.put("token", TeawormApplication.getInstance().getToken());
			// Fetches a single fixed page of up to 30 tags, with the values sent as strings.
			json.put("pageSize", "30");
			json.put("pageNo", "1");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.sendJsonWithCallback(ApiConfig.hotHomeListPath, json,
				new HotTabCallback(this));
	}

	/**
	 * 头条列表
	 */
	@Override
	public void loadTalks(int page, int size) {
		// Type 0 selects the headline list, the only one of the three whose first page is cached.
		loadTalks(page, size, 0);
	}

	/**
	 * 热门列表
	 */
	@Override
	public void loadHotTabPage(int page, int size) {
		loadTalks(page, size, 1);
	}

	/**
	 * 关注的用户列表
	 */
	@Override
	public void loadTalkPage(int page, int size) {
		loadTalks(page, size, 2);
	}

	/**
	 * 按标签分页加载帖子列表
	 */
	@Override
	public void setFollowCount(String tagId, int page, int size) {
		// tagId selects the list. The reply goes to TalkPageCallback, which caches page 1 under
		// its own key.
		JSONObject json = new JSONObject();
		try {
			json.put("token", TeawormApplication.getInstance().getToken());
			json.put("pageSize", String.valueOf(size));
			json.put("pageNo", String.valueOf(page));
			json.put("tagId", tagId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.sendJsonWithCallback(ApiConfig.hotListPath, json,
				new TalkPageCallback(this, page));
	}

	@Override
	public void setFollowState(String tagId, int code) {
		JSONObject json = new JSONObject();
		try {
			json.put("token", TeawormApplication.getInstance().getToken());
			json.put("operation", String.valueOf(code));
			json.put("talkId", tagId);
			// The type is fixed at 1. TalkOperationCallback reacts only to transport errors, by
			// showing a toast.
			json.put("type", "1");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.sendJsonWithCallback(ApiConfig.talkPraisePath, json,
				new TalkOperationCallback(this));
	}

	/**
	 * 删除某条帖子
	 */
	@Override
	public void followUser(String id) {
		// Breaking right after the removal keeps the for-each iterator from advancing over a
		// changed list, which would throw ConcurrentModificationException. Only the first talk
		// with this id is removed.
		for (TalkDetailObject obj : talkList) {
			if (obj.getTalkId().equals(id)) {
				talkList.remove(obj);
				break;
			}
		}
	}

	/**
	 * 更新关注状态
	 */
	@Override
	public void updateFocus(FocusChangeObject obj) {
		// Runs on a new thread, so this method returns before the flags change.
		Thread task = new Thread(new FocusUpdateTask(this, obj));
		task.start();
	}

	/**
	 * 从SP中取出热门标签
	 */
	@Override
	public ArrayList<HotTabObject> getHotTabs() {
		ArrayList<HotTabObject> hotTabList = new ArrayList<HotTabObject>();
		// The empty default stands for no cache. If CommonUtils.isEmpty rejects the stored string,
		// the new empty list is returned.
		String list = SharePrefUtil.getString(TeawormApplication.getInstance(),
				PreferenceKeys.hotTabListKey, "");
		if (!CommonUtils.isEmpty(list)) {
			hotTabList = (ArrayList<HotTabObject>) GsonTools.changeGsonToList(
					list, HotTabObject.class);
		}
		return hotTabList;
	}

	/**
	 * 从SP中获取头条
	 */
	@Override
	public ArrayList<TalkDetailObject> getTalks() {
		String list = SharePrefUtil.getString(TeawormApplication.getInstance(),
				PreferenceKeys.communityNewsTalkListKey, "");
		ArrayList<TalkDetailObject> talks = new ArrayList<TalkDetailObject>();
		if (!CommonUtils.isEmpty(list)) {
			talks = (ArrayList<TalkDetailObject>) GsonTools.changeGsonToList(
					list, TalkDetailObject.class);
		}
		return talks;
	}

	/**
	 * 根据 type 选择不同的列表接口
	 */
	private void loadTalks(int page, int size, int type) {
		JSONObject json = new JSONObject();
		try {
			json.put("token", TeawormApplication.getInstance().getToken());
			json.put("pageSize", String.valueOf(size));
			json.put("pageNo", String.valueOf(page));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// A type other than 0, 1 or 2 leaves url as the empty string. The callers here pass only
		// those three values.
		String url = "";
		if (type == 0) {
			url = ApiConfig.teaFriendCircleListPath;
		} else if (type == 1) {
			url = ApiConfig.hottestListPath;
		} else if (type == 2) {
			url = ApiConfig.focusOnListPath;
		}
		// The type goes to the callback so it can decide whether to cache page 1.
		requester.sendJsonWithCallback(url, json, new TalkDetailCallback(this,
				page, type));
	}
}
