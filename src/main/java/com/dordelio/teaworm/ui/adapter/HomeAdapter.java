/*
 * Drives a home-feed RecyclerView with an optional header and a list of feed items whose view type
 * comes from each item's style type. Setters store banners, tags, city name, weather and
 * listeners, and the bind methods hand these stored values to the holders. checkList puts the same
 * list into the base adapter and into homeItems, so view-type lookup and binding read the same
 * items. Items whose style cannot be parsed or is not 1 to 4 get an empty placeholder view.
 */
package com.dordelio.teaworm.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.AdObject;
import com.dordelio.teaworm.entity.HomePageObject;
import com.dordelio.teaworm.entity.HomeTagObject;
import com.dordelio.teaworm.entity.WeatherObject;
import com.dordelio.teaworm.ui.holder.HomeSearchHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends HeaderFooterAdapter<RecyclerView.ViewHolder, ArrayList<AdObject>, HomePageObject, HomePageObject> {

    private com.dordelio.teaworm.listener.PositionListener headerListener;
    /**
     * Read only by bindItemViewHolder. Set by checkList together with the base adapter's items.
     */
    private List<HomePageObject> homeItems = new ArrayList<>();
    private com.dordelio.teaworm.listener.ItemEventListener tagListener;
    private ArrayList<AdObject> banners = new ArrayList<>();
    private String cityName;
    private List<HomeTagObject> tags = new ArrayList<>();
    private WeatherObject weather;

    public HomeAdapter() {
    }

    public void setHeaderListener(com.dordelio.teaworm.listener.PositionListener listener) {
        this.headerListener = listener;
    }

    public void setTagListener(com.dordelio.teaworm.listener.ItemEventListener listener) {
        this.tagListener = listener;
    }

    /**
     * These setters only store values, so a change shows up the next time the header or an item is
     * bound.
     */
    public void setBanners(ArrayList<AdObject> banners) {
        this.banners = banners;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * The list is stored twice so that getItem in the base adapter and homeItems here index the
     * same data.
     */
    public void checkList(List<HomePageObject> list) {
        this.homeItems = list;
        setItems(list);
    }

    public void setTags(List<HomeTagObject> tags) {
        this.tags = tags;
    }

    public void setWeather(WeatherObject weather) {
        this.weather = weather;
    }

    public HomePageObject getItemAt(int position) {
        return getItem(position);
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // Only when the base class reports -1 is the item's style type parsed. For example, a
        // style of "3" gives type 3 and a product holder.
        if (type == -1) {
            HomePageObject object = getItem(position);
            try {
                type = Integer.valueOf(object.getStyleType());
            } catch (Throwable e) {
                // Any failure, such as a null item, a null style or a non-numeric string, falls
                // back to the base class's type.
                type = super.getItemViewType(position);
            }
        }
        return type;
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_home_header, parent, false);
        return new HomeSearchHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        com.dordelio.teaworm.ui.holder.HomeItemHolder holder = null;
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_delegate_imagetext, parent, false);
            holder = new com.dordelio.teaworm.ui.holder.ArticleItemHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_delegate_special, parent, false);
            holder = new com.dordelio.teaworm.ui.holder.VideoItemHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_delegate_goods, parent, false);
            holder = new com.dordelio.teaworm.ui.holder.ProductItemHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_delegate_teaman, parent, false);
            holder = new com.dordelio.teaworm.ui.holder.UserItemHolder(view);
        }
        // Types outside 1 to 4 get a bare View, so the item takes up a row but shows nothing.
        if (holder == null) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }
        return holder;
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void bindHeaderViewHolder(RecyclerView.ViewHolder RecyclerView, int position) {
        if (RecyclerView instanceof HomeSearchHolder) {
            HomeSearchHolder holder = (HomeSearchHolder) RecyclerView;
            holder.bind(banners, tags, cityName, tagListener);
        }
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder RecyclerView, int position) {
        if (this.hasHeader()) {
            // Removes the header row from the adapter position to get the index into homeItems.
            // For example, adapter position 5 becomes index 4.
            position = position - 1;
        }
        if (RecyclerView instanceof com.dordelio.teaworm.ui.holder.ItemCallback) {
            HomePageObject object = homeItems != null && !homeItems.isEmpty() ? homeItems.get(position) : null;
            // For index 4 the previous item is index 3, while indexes 0 and 1 both use index 0.
            // When homeItems is null or empty, both values are null.
            HomePageObject previous = homeItems != null && !homeItems.isEmpty() ? homeItems.get(position > 1 ? position - 1 : 0) : null;
            ((com.dordelio.teaworm.ui.holder.ItemCallback) RecyclerView).bindItem(object, previous, weather, position, headerListener);
        }
    }

    @Override
    protected void bindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Delegates unchanged, and bindItemViewHolder uses it to decide whether to subtract the header
     * row.
     */
    @Override
    public boolean hasHeader() {
        return super.hasHeader();
    }
}
