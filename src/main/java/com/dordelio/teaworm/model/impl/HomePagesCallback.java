/*
 * Merges one page of the home list reply into the owning model. It parses HomePageObject items,
 * and on page 1 it clears the model's list and saves the raw reply for getHomePages. It then
 * appends the items and shows the whole list; failures go to the view with the server message.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.HomePageObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;
import com.dordelio.teaworm.utils.PreferenceKeys;

import java.util.List;

import org.json.JSONObject;

class HomePagesCallback implements RequestCallback{
    final HomeModelImpl owner;
    final int pageNo;

    HomePagesCallback(HomeModelImpl owner, int pageNo) {
        this.owner = owner;
        this.pageNo = pageNo;
    }

    @Override
    public void onResult(int state, String msg, String data, JSONObject jo) {
        Logger.i("homeList.data                " + data);
        if(state == 1){

            List<HomePageObject> results = GsonTools.changeGsonToList(data, HomePageObject.class);
            // Only page 1 is saved, so getHomePages later restores the first page alone. After
            // pages 1 and 2 of 10 items, the view shows 20 but the saved copy holds 10.
            if(pageNo == 1){
                if(owner.homePages != null) owner.homePages.clear();
                SharePrefUtil.saveString(TeawormApplication.getInstance(), PreferenceKeys.homeListKey, data);
            }
            // A null parse result skips the view update, so the screen keeps its earlier list and
            // gets no failure call either.
            if(results != null && owner.homePages != null){
                owner.homePages.addAll(results);
                owner.view.showHomeList(owner.homePages);
            }
        }else{
            owner.view.showHomeListFail(ErrorType.STATE, msg);
        }
    }

    @Override
    public void onError(ErrorType type, String msg) {
        owner.view.showHomeListFail(type, msg);
    }
}
