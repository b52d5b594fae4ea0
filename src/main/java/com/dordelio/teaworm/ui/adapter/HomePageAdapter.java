/*
 * Feeds a RecyclerView with a mixed list of HomePageObject entries and picks each row's layout
 * from the entry's style type. getItemViewType turns the style string into an integer.
 * onCreateViewHolder maps 1 to 4 onto a layout and holder class. onBindViewHolder hands the entry,
 * its position and the shared PositionListener to holders that implement ItemCallback.
 */
package com.dordelio.teaworm.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.HomePageObject;
import com.dordelio.teaworm.listener.PositionListener;
import com.dordelio.teaworm.ui.holder.ArticleItemHolder;
import com.dordelio.teaworm.ui.holder.ItemCallback;
import com.dordelio.teaworm.ui.holder.ProductItemHolder;
import com.dordelio.teaworm.ui.holder.UserItemHolder;
import com.dordelio.teaworm.ui.holder.VideoItemHolder;

import java.util.ArrayList;
import java.util.List;

public class HomePageAdapter extends RecyclerView.Adapter {

    private PositionListener listener;
    /**
     * Starts empty rather than null, but setItems may still store null, which getItemCount and
     * onBindViewHolder both guard against.
     */
    private List<HomePageObject> items = new ArrayList<>();

    public void setListener(PositionListener listener) {
        this.listener = listener;
    }

    public List<HomePageObject> getItems() {
        return items;
    }

    public void setItems(List<HomePageObject> items) {
        // Keeps the caller's list itself, not a copy, and sends no change notification.
        this.items =items;
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        HomePageObject homePageObject = (HomePageObject) getItem(position);
        int type;
        try {
            // A null or non-numeric style makes Integer.valueOf throw, and so does a null entry.
            // Either way the catch falls back to the base adapter's type 0, which
            // onCreateViewHolder turns into an empty view. Example: "3" gives 3 and the goods
            // layout.
            type = Integer.valueOf(homePageObject.getStyleType());
        } catch (Throwable e) {
            type = super.getItemViewType(position);
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delegate_imagetext, parent, false);
            viewHolder = new ArticleItemHolder(view);
        } else if(viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delegate_special, parent, false);
            viewHolder = new VideoItemHolder(view);
        } else if(viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delegate_goods, parent, false);
            viewHolder = new ProductItemHolder(view);
        } else if(viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delegate_teaman, parent, false);
            viewHolder = new UserItemHolder(view);
        } else {
            // Any other type gets a bare placeholder View so the row still has a holder; it is not
            // an ItemCallback, so onBindViewHolder skips it.
            viewHolder = new RecyclerView.ViewHolder(new View(parent.getContext())) {};
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ItemCallback) {
            HomePageObject object = items != null && !items.isEmpty() ? items.get(position) : null;
            ((ItemCallback) holder).bindItem(object, position, listener);
        }
    }

    @Override
    public int getItemCount() {
        return (items != null) ? items.size() : 0;
    }
}
