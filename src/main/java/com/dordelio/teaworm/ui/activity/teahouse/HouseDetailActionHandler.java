/*
 * Implements the page-lifecycle interface with actions for the house-detail screen, each reading
 * or writing fields of the single HouseDetailActivity it holds. One method starts the web-view
 * screen. Three hand LoginThrottle a callback whose release performs the real action. One opens
 * the map for the loaded house, and one toggles the comment list.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.content.Intent;
import android.os.Bundle;

import com.dordelio.teaworm.entity.HouseComObject;
import com.dordelio.teaworm.entity.TeahouseItemObject;
import com.dordelio.teaworm.library.entity.ImageObject;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.listener.PageLifecycle;
import com.dordelio.teaworm.utils.LoginThrottle;

import java.util.ArrayList;
import java.util.Collections;

class HouseDetailActionHandler implements PageLifecycle {

    final HouseDetailActivity activity;

    HouseDetailActionHandler(HouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle arguments) {
        // The screen is started by an implicit action name rather than by class, with the caller's
        // arguments copied in as extras; the new-task flag lets it launch outside the current
        // task.
        Intent intent = new Intent("com.dordelio.teaworm.Intent_Basic_WebView");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(arguments);
        activity.startActivity(intent);
    }

    @Override
    public void onStart() {
        // Nothing opens here directly; the free-description screen is opened only from the
        // callback's release.
        LoginThrottle.getInstance().checkLogin(activity.mContext, new FreeDescriptionOpenCallback(this));
    }

    @Override
    public void onResume() {
        LoginThrottle.getInstance().checkLogin(activity.mContext, new HouseDetailRetryCallback(this));
    }

    @Override
    public void onPause() {
        LoginThrottle.getInstance().checkLogin(activity.mContext, new HouseDetailRefreshCallback(this));
    }

    @Override
    public void onStop() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        TeahouseItemObject houseItemObj = new TeahouseItemObject();
        // Nothing is launched until the detail has loaded; if the detail is null, the bundle is
        // built and then dropped.
        if (activity.houseDetail != null) {
            houseItemObj.setLon(activity.houseDetail.getLon());
            houseItemObj.setLat(activity.houseDetail.getLat());
            ArrayList<ImageObject> images = activity.houseDetail.getImgs();
            // The first image becomes the icon; a null or empty image list leaves the icon unset
            // instead of throwing.
            if (images != null && images.size() > 0) {
                houseItemObj.setIconUrl(images.get(0).getImage());
            }
            houseItemObj.setId(activity.houseId);
            // Booleans are stored as 1 or 0; for example, a business house without free tea gives
            // isBusiness 1 and isFree 0.
            houseItemObj.setIsBusiness(activity.houseDetail.getIsBusiness() ? 1 : 0);
            houseItemObj.setIsFree(activity.houseDetail.getIsFreeTea() ? 1 : 0);
            houseItemObj.setIsBrew(activity.houseDetail.getIsTeaSpecialis());
            houseItemObj.setLevel(activity.houseDetail.getStarNum());
            houseItemObj.setName(activity.houseDetail.getThName());
            houseItemObj.setScope(activity.houseDetail.getTeaCategory());
            houseItemObj.setLocation(activity.houseDetail.getAddress());
            bundle.putParcelable("teahouse", houseItemObj);
            activity.readyGo(MapActivity.class, bundle);
        }
    }

    @Override
    public void onDestroy() {
        Logger.i("HouseDetailActivity>onCommentTopClick");
        // toggles between showing the comments (or an empty placeholder) and hiding them
        if (!activity.loadingMore) {
            if (activity.comments.isEmpty()) {
                activity.adapter.setEmptyItem(new HouseComObject());
            } else {
                activity.adapter.setEmptyItem(null);
            }
            activity.adapter.setItems(activity.comments);
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.adapter.setEmptyItem(null);
            activity.adapter.setItems(Collections.<HouseComObject>emptyList());
            activity.adapter.notifyDataSetChanged();
        }
        // The flag is flipped last, so the next call takes the other branch.
        activity.loadingMore = !activity.loadingMore;
    }
}
