/*
 * Handles one page of the collection list. On state 1 it parses the result string into
 * CollectObject items, merges them into the owner's shared list and gives the whole accumulated
 * list to the presenter. Any other outcome goes to loadFail.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.CollectObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.utils.ApiClient;

import java.util.ArrayList;

import org.json.JSONObject;

class CollectListCallback implements RequestCallback {

	final CollectModelImpl owner;
	final int pageNo;

	CollectListCallback(CollectModelImpl owner, int pageNo) {
		this.owner = owner;
		this.pageNo = pageNo;
	}

	@Override
	public void onResult(int code, String message, String result,
			JSONObject json) {
		if (code == 1) {
			ArrayList<CollectObject> collects = (ArrayList<CollectObject>) GsonTools
					.changeGsonToList(result, CollectObject.class);
			// Page 1 starts the list over, so a reload replaces the old entries instead of
			// duplicating them. Later pages append: pages 1 and then 2 of size 10 leave 20
			// entries.
			if (pageNo == 1) {
				owner.collectList.clear();
			}
			owner.collectList.addAll(collects);
			owner.listener.loadCollects(owner.collectList);
		} else {
			owner.listener.loadFail(ApiClient.ErrorType.STATE, message);
		}
	}

	@Override
	public void onError(ApiClient.ErrorType error, String info) {
		owner.listener.loadFail(error, info);
	}

}
