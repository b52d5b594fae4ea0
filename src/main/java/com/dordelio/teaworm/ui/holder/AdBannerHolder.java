/*
 * RecyclerView holder for a single ad banner: the constructor looks up the BannerAdView once and
 * attaches a click listener bound to this holder, and bindAds later hands each ad list to that
 * same banner.
 */
package com.dordelio.teaworm.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.AdObject;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.ui.view.BannerAdView;

import java.util.ArrayList;

public class AdBannerHolder extends RecyclerView.ViewHolder {

    private BannerAdView adBanner;
    Context context;

    public AdBannerHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        adBanner = (BannerAdView) itemView.findViewById(R.id.banner_ad);
        adBanner.setOnAdItemClick(new BannerAdItemClickListener(this));
    }

    /**
     * A null list is skipped, so the banner keeps whatever it showed before; an empty list is
     * still passed on. HomeSearchHolder passes 1 as the second argument to the same call.
     */
    public void bindAds(ArrayList<AdObject> ads) {
        if (ads != null) {
            Logger.i("list_length_" + ads.size());
            adBanner.setAdList(ads, 2);
        }
    }
}
