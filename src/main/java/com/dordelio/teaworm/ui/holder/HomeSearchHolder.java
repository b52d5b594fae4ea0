/*
 * Holder for the top block of the home page: a search bar, an ad banner and a row of tag tabs.
 * bind fills all three from its arguments and attaches package listeners that read this holder's
 * context. Ad clicks go to HomeAdClickListener, tab clicks go to the ItemEventListener through
 * TabItemClickListener, and a tap on the bar starts the search screen with the bound keyword.
 */
package com.dordelio.teaworm.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linearlistview.LinearListView;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.AdObject;
import com.dordelio.teaworm.entity.HomeTagObject;
import com.dordelio.teaworm.listener.ItemEventListener;
import com.dordelio.teaworm.ui.adapter.HomeTagAdapter;
import com.dordelio.teaworm.ui.view.BannerAdView;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchHolder extends RecyclerView.ViewHolder {

    private LinearLayout searchBar;
    private TextView searchBox;
    private BannerAdView adBanner;
    private LinearListView tabList;
    Context context;

    public HomeSearchHolder(View itemView) {
        super(itemView);
        // Marked non-recyclable, so RecyclerView does not hand this view and the listeners set in
        // bind to other positions.
        setIsRecyclable(false);
        context = itemView.getContext();
        searchBar = (LinearLayout) itemView.findViewById(R.id.layout_search_bar);
        searchBox = (TextView) itemView.findViewById(R.id.edit_search_box);
        adBanner = (BannerAdView) itemView.findViewById(R.id.banner_ad_home);
        tabList = (LinearListView) itemView.findViewById(R.id.tab_imgTxt_home);
    }

    public void bind(ArrayList<AdObject> ads, List<HomeTagObject> tags, String keyWords, ItemEventListener listener) {
        // A null or empty ad list hides the banner entirely.
        if (ads != null && !ads.isEmpty()) {
            adBanner.setAdList(ads, 1);
            adBanner.setOnAdItemClick(new HomeAdClickListener(this));
        } else {
            adBanner.setVisibility(View.GONE);
        }
        // Only a null tag list hides the tabs; an empty list still gets an adapter.
        if (tags == null) {
            tabList.setVisibility(View.GONE);
        } else {
            HomeTagAdapter adapter = new HomeTagAdapter(context, tags);
            tabList.setAdapter(adapter);
            tabList.setOnItemClickListener(new TabItemClickListener(this, listener));
        }
        // A null or empty keyword falls back to the search_tips string, so the box always shows
        // some text.
        if (!TextUtils.isEmpty(keyWords)) {
            searchBox.setText(keyWords);
        } else {
            searchBox.setText(context.getString(R.string.search_tips));
        }
        searchBar.setOnClickListener(new SearchBarClickListener(this, keyWords));
    }
}
