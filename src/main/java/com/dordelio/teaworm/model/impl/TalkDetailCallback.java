/*
 * Handles a reply for one of the headline, hottest or followed talk lists. It reads the total
 * count and the list from the data object and merges the page into the owner's talkList. The first
 * page of the headline list is also cached in preferences. Parse failures and non-success states
 * go to onTalkListFail.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.PreferenceKeys;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class TalkDetailCallback implements RequestCallback {

	final TalkModelImpl owner;
	final int pageNo;
	final int type;

	TalkDetailCallback(TalkModelImpl owner, int pageNo, int type) {
		this.owner = owner;
		this.pageNo = pageNo;
		this.type = type;
	}

	@Override
	public void onResult(int code, String message, String result,
			JSONObject json) {
		if (code == 1) {
			try {
				// Expects data.count as the total and data.list as a JSON array string. A missing
				// field throws JSONException, which is reported as a STATE failure with the server
				// message.
				JSONObject dataObj = json.getJSONObject("data");
				int totalCount = dataObj.getInt("count");
				String talks = dataObj.getString("list");
				ArrayList<TalkDetailObject> talkList = (ArrayList<TalkDetailObject>) GsonTools
						.changeGsonToList(talks, TalkDetailObject.class);
				// Page 1 resets the shared list. Only type 0, the list loadTalks(page, size)
				// requests, caches its first page, under the key that getTalks reads.
				if (pageNo == 1) {
					owner.talkList.clear();
					if (type == 0) {
						SharePrefUtil.saveString(
								TeawormApplication.getInstance(),
								PreferenceKeys.communityNewsTalkListKey, talks);
					}
				}
				owner.talkList.addAll(talkList);
				// Sends the whole accumulated list, not just this page, along with the server's
				// total.
				owner.listener.onTalkListLoaded(owner.talkList, totalCount);
			} catch (JSONException e) {
				owner.listener.onTalkListFail(ApiClient.ErrorType.STATE,
						message);
				e.printStackTrace();
			}
		} else {
			owner.listener.onTalkListFail(ApiClient.ErrorType.STATE, message);
		}
	}

	@Override
	public void onError(ApiClient.ErrorType error, String info) {
		owner.listener.onTalkListFail(error, info);
	}
}
