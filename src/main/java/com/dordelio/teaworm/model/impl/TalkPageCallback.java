/*
 * Handles the tag-filtered talk list sent by TalkModelImpl.setFollowCount. It reads data.count and
 * data.list, merges the page into the owner's talkList and reports the whole list with the total.
 * Unlike TalkDetailCallback, it caches every first page, under its own preference key.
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

class TalkPageCallback implements RequestCallback {

	final TalkModelImpl owner;
	final int pageNo;

	TalkPageCallback(TalkModelImpl owner, int pageNo) {
		this.owner = owner;
		this.pageNo = pageNo;
	}

	@Override
	public void onResult(int code, String message, String result,
			JSONObject json) {
		if (code == 1) {
			try {
				// A missing data, count or list field throws JSONException, which is reported as a
				// STATE failure with the server message.
				JSONObject dataObj = json.getJSONObject("data");
				int totalCount = dataObj.getInt("count");
				String talks = dataObj.getString("list");
				ArrayList<TalkDetailObject> talkList = (ArrayList<TalkDetailObject>) GsonTools
						.changeGsonToList(talks, TalkDetailObject.class);
				// Page 1 resets the shared list and caches the raw JSON under circleDefaultKey.
				// Later pages append, so pages 1 and 2 of size 10 give 20 entries.
				if (pageNo == 1) {
					owner.talkList.clear();
					SharePrefUtil.saveString(
							TeawormApplication.getInstance(),
							PreferenceKeys.circleDefaultKey, talks);
				}
				owner.talkList.addAll(talkList);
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
