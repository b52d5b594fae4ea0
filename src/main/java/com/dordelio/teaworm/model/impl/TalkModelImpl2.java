/*
 * Model for talk feed screens. It keeps the loaded talks, their total count and the hot tabs, and
 * sends paged requests whose callbacks fill these fields and report to a ResultView. Cached JSON
 * in shared preferences lets loadTalks and loadHotTabs return lists before any reply arrives.
 * HotTabsCallback and the page-1 path of TalkCacheCallback rewrite those caches. Each request body
 * carries the app token, with page numbers and sizes sent as strings.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.HotTabObject;
import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.TalkDetailModel;
import com.dordelio.teaworm.presenter.ResultView;
import com.dordelio.teaworm.utils.ApiConfig;
import com.dordelio.teaworm.utils.PreferenceKeys;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TalkModelImpl2 extends BaseModel implements TalkDetailModel {
	ArrayList<TalkDetailObject> talks = new ArrayList<TalkDetailObject>();// 动态列表实体
	/**
	 * TalkCacheCallback sets this from the count field of its reply.
	 */
	int totalCount = 0;
	ArrayList<HotTabObject> hotTabs = new ArrayList<>();

	ResultView callback;

	public ArrayList<TalkDetailObject> getTalks2()
	{
		return talks;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public TalkModelImpl2(ResultView callback) {
		this.callback = callback;
	}

	/**
	 * Reads the cached list for type 1 (focus key) or type 2 (default key). When the cache is
	 * non-empty, it replaces talks with a newly parsed list. Any other type, or an empty cache,
	 * returns the current talks unchanged. Because the field then points to a new list object,
	 * references taken from earlier getTalks calls still hold the old list.
	 */
	public ArrayList<TalkDetailObject> loadTalks(int type) {
		String json = "";
		if(type == 1)
		{
			json = SharePrefUtil.getString(TeawormApplication.getInstance(), PreferenceKeys.circleFocusKey, "");
		}
		else if(type == 2)
		{
			json = SharePrefUtil.getString(TeawormApplication.getInstance(), PreferenceKeys.circleDefaultKey, "");
		}

		if (!CommonUtils.isEmpty(json)) {
			talks = (ArrayList<TalkDetailObject>) GsonTools.changeGsonToList(json, TalkDetailObject.class);
		}
		return talks;
	}

	@Override
	public void loadTagTalks(String locateState, int pageSize, int pageNo) {
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("token", TeawormApplication.getInstance().getToken());
			requestJson.put("pageSize", String.valueOf(pageSize));
			requestJson.put("pageNo", String.valueOf(pageNo));
			requestJson.put("tagId", locateState);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The tagId value comes from locateState, and TalkPageCallback2 receives the page number.
		requester.sendJsonWithCallback(ApiConfig.hotListPath, requestJson, new TalkPageCallback2(this, pageNo));
	}

	@Override
	public void loadPersonTalks(String flags, int pageSize, int pageNo) {
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("token", TeawormApplication.getInstance().getToken());
			requestJson.put("pageSize", String.valueOf(pageSize));
			requestJson.put("pageNo", String.valueOf(pageNo));
			requestJson.put("uid", flags);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Person talks are keyed by uid and handled by TagTalksCallback with the page number.
		requester.sendJsonWithCallback(ApiConfig.personIndexListPath, requestJson, new TagTalksCallback(this, pageNo));
	}

	@Override
	public void loadFocusTalks(int pageSize, int pageNo) {
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("token", TeawormApplication.getInstance().getToken());
			requestJson.put("pageSize", String.valueOf(pageSize));
			requestJson.put("pageNo", String.valueOf(pageNo));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Focus talks go through TalkCacheCallback, which treats page 1 as a refresh and caches
		// that page for loadTalks(1).
		requester.sendJsonWithCallback(ApiConfig.focusOnListPath, requestJson, new TalkCacheCallback(this, pageNo));
	}

	@Override
	public void loadNewTalks(int pageSize, int pageNo) {
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("token", TeawormApplication.getInstance().getToken());
			requestJson.put("pageSize", String.valueOf(pageSize));
			requestJson.put("pageNo", String.valueOf(pageNo));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// New talks are paired with FocusTalksCallback, which also receives the page number.
		requester.sendJsonWithCallback(ApiConfig.teaFriendCircleListPath, requestJson, new FocusTalksCallback(this,
				pageNo));
	}

	/**
	 * Replaces hotTabs with the list cached by HotTabsCallback when that cache is non-empty;
	 * otherwise it returns the current list.
	 */
	public ArrayList<HotTabObject> loadHotTabs() {
		String json = SharePrefUtil.getString(TeawormApplication.getInstance(), PreferenceKeys.circleHotKey, "");
		if (!CommonUtils.isEmpty(json)) {
			hotTabs = (ArrayList<HotTabObject>) GsonTools.changeGsonToList(json, HotTabObject.class);
		}
		return hotTabs;
	}

	@Override
	public void loadHotTabList() {
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("token", TeawormApplication.getInstance().getToken());
			// Hot tabs are always requested as the first page of 10.
			requestJson.put("pageSize", "10");
			requestJson.put("pageNo", "1");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.sendJsonWithCallback(ApiConfig.hotHomeListPath, requestJson, new HotTabsCallback(this));
	}

	@Override
	public void loadUserInfo(String uid) {
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("uid", uid);
			requestJson.put("token", TeawormApplication.getInstance().getToken());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.sendJsonWithCallback(ApiConfig.personInfoPath, requestJson, new UserInfoCallback2(this));
	}

	@Override
	public void setTalkPraise(String talkId, int state) {
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("token", TeawormApplication.getInstance().getToken());
			requestJson.put("operation", String.valueOf(state));
			requestJson.put("talkId", talkId);
			requestJson.put("type", "1");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.sendJsonWithCallback(ApiConfig.talkPraisePath, requestJson, new OperateTalkCallback(this));
	}

	@Override
	public ArrayList<TalkDetailObject> getTalks() {
		return talks;
	}

	@Override
	public TalkDetailObject getTalk(int postion) {
		// Returns null when the list is null or postion is not below its size, for example
		// position 3 on a 3-item list.
		return talks != null && talks.size() > postion ? talks.get(postion) : null;
	}

	@Override
	synchronized public void setFocusState(String talkId, int state) {
		for (TalkDetailObject listObj : talks) {
			if(listObj.getUid().equals(talkId)){
				listObj.setIsFocusOn(state);
			}
		}
	}

	@Override
	public int getTalkPosition(String tid) {
		if (talks != null) {
			// Removes the first talk with a matching talkId and returns its former index. For
			// talkIds [a,b,c] and tid b it returns 1 and leaves [a,c]. -1 means no match or a null
			// list. Removal ends the loop at once, so the cached size is never used after the list
			// shrinks.
			for (int i = 0, size = talks.size(); i < size; i++) {
				TalkDetailObject talkObj = talks.get(i);
				TalkDetailObject newObj = null;
				if (talkObj.getTalkId().equals(tid)) {
					newObj = talkObj;
				}
				if (newObj != null) {
					// 从列表移除该动态并返回其原位置
					talks.remove(newObj);
					return i;
				}
			}

		}
		return -1;
	}

	@Override
	public void queryRelation(String tid) {
		JSONObject requestJson = new JSONObject();
		try {
			requestJson.put("token", TeawormApplication.getInstance().getToken());
			requestJson.put("friendUserId", tid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.sendJsonWithCallback(ApiConfig.queryRelationPath, requestJson, new AddFriendCallback(this));
	}
}
