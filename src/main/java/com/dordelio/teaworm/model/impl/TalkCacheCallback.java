/*
 * Handles a paged talk list reply for TalkModelImpl2; loadFocusTalks passes its page number in as
 * refresh. On code 1 it reads the total count and the list from the data object, merges the list
 * into the model's talks and gives the whole list to the view. A malformed body or a non-1 code
 * reports a STATE failure with the server message.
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

class TalkCacheCallback implements RequestCallback {

    final TalkModelImpl2 owner;
    final int refresh;

    TalkCacheCallback(TalkModelImpl2 model, int refresh) {
        owner = model;
        this.refresh = refresh;
    }

    @Override
    public void onResult(int code, String msg, String data, JSONObject json) {
        if (code == 1) {
            try {
                // The full json is read rather than the data string because this payload is an
                // object holding count and list, not a bare list.
                JSONObject obj = json.getJSONObject("data");

                owner.totalCount = obj.getInt("count");
                String list = obj.getString("list");

                ArrayList<TalkDetailObject> currentTalk = (ArrayList<TalkDetailObject>) GsonTools.changeGsonToList(list,
                        TalkDetailObject.class);

                // Only page 1 clears the talks and caches that page under circleFocusKey, which
                // loadTalks(1) reads back. Page 2 appends to the page-1 results.
                if (refresh == 1) {
                    owner.talks.clear();
                    SharePrefUtil.saveString(TeawormApplication.getInstance(), PreferenceKeys.circleFocusKey, list);
                }
                owner.talks.addAll(currentTalk);

                owner.callback.loadData(owner.talks);

            } catch (JSONException e) {
                owner.callback.loadFail(ApiClient.ErrorType.STATE, msg);
                e.printStackTrace();
            }
        } else {
            owner.callback.loadFail(ApiClient.ErrorType.STATE, msg);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType type, String msg) {
        owner.callback.loadFail(type, msg);
    }
}
