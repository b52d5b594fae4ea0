/*
 * Same flow as the home list callback, but for tags. It parses HomeTagObject items, and on page 1
 * it clears the model's tag list and saves the raw reply under the key getHomeTags reads. It then
 * appends the items and shows the accumulated list.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.HomeTagObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;
import com.dordelio.teaworm.utils.PreferenceKeys;

import java.util.List;

import org.json.JSONObject;

class HomeTagsCallback implements RequestCallback{
    final HomeModelImpl owner;
    final int pageNo;

    HomeTagsCallback(HomeModelImpl owner, int pageNo) {
        this.owner = owner;
        this.pageNo = pageNo;
    }

    @Override
    public void onResult(int state, String msg, String data, JSONObject jo) {
        Logger.i("homeTagList.data                " + data);
        if(state == 1){
            List<HomeTagObject> results = GsonTools.changeGsonToList(data, HomeTagObject.class);
            // Saving only page 1 means getHomeTags restores just the first page. Two pages of 8
            // tags show 16 here, while the saved copy keeps 8.
            if(pageNo == 1){
                if(owner.homeTags != null) owner.homeTags.clear();
                SharePrefUtil.saveString(TeawormApplication.getInstance(), PreferenceKeys.homeTagListKey, data);
            }
            // When parsing gives null the view hears nothing, neither success nor failure.
            if(results != null && owner.homeTags != null){
                owner.homeTags.addAll(results);
                owner.view.showHomeTagList(owner.homeTags);
            }
        }else{
            owner.view.showHomeTagFail(ErrorType.STATE, msg);
        }
    }

    @Override
    public void onError(ErrorType type, String msg) {
        owner.view.showHomeTagFail(type, msg);
    }
}
