/*
 * Loads banner ads per tab. onTabSelected posts the token and the tab position as type to
 * bannerPath, and AdListCallback then fills adList and reports to adView. getCachedAds reads the
 * JSON that this callback saved for the same type, so a list can be shown before the network reply
 * arrives.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.AdObject;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.TabListener;
import com.dordelio.teaworm.presenter.DetailView;
import com.dordelio.teaworm.ui.base.LoginCallback;
import com.dordelio.teaworm.utils.ApiConfig;
import com.dordelio.teaworm.utils.PreferenceKeys;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ad model
 */
public class AdModelImpl extends BaseModel implements TabListener {

    DetailView adView;
    /**
     * Shared with AdListCallback, which clears and refills it in place. getCachedAds may instead
     * replace it with a new list.
     */
    ArrayList<AdObject> adList = new ArrayList<AdObject>();

    public AdModelImpl(DetailView adView, LoginCallback callback) {
        super(callback);
        this.adView = adView;
    }

    /**
     * If no JSON is stored for the type, the existing adList is returned as it is, which may be
     * empty or hold another type's ads.
     */
    public ArrayList<AdObject> getCachedAds(int type){
        String ads = SharePrefUtil.getString(TeawormApplication.getInstance(), PreferenceKeys.adBannerKey+"_"+type,"");
        if (!CommonUtils.isEmpty(ads)) {
            adList = (ArrayList<AdObject>) GsonTools.changeGsonToList(ads, AdObject.class);
        }
        return adList;
    }
    @Override
    public void onTabSelected(int position) {
        JSONObject json = new JSONObject();
        try {
            json.put("token", TeawormApplication.getInstance().getToken());
            json.put("type", position);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The position goes to the callback so that it caches under the same type key that
        // getCachedAds reads.
        requester.sendJsonWithCallback(ApiConfig.bannerPath, json, new AdListCallback(this,position));
    }
}
