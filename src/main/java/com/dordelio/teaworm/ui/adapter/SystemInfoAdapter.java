/*
 * Shows system messages in a RecyclerView, binding each row with both its own SystemInfoObject and
 * the one before it, along with the position.
 */
package com.dordelio.teaworm.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.SystemInfoObject;
import com.dordelio.teaworm.ui.holder.SystemInfoHolder;

import java.util.ArrayList;

public class SystemInfoAdapter extends RecyclerView.Adapter {

    private ArrayList<SystemInfoObject> items;

    public void setItems(ArrayList<SystemInfoObject> items) {
        // Does not notify the adapter, so the caller must refresh rows that are already visible.
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sys_info_layout, parent, false);
        return new SystemInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SystemInfoHolder systemInfoHolder = (SystemInfoHolder) holder;
        // Skips binding when no list is set or the position is past its end.
        if (systemInfoHolder != null && items != null && position < items.size()) {
            SystemInfoObject currentObject = items.get(position);
            // the previous item, if any, is passed along with the current one
            SystemInfoObject lastItem = null;
            // For position 3 the holder gets items 2 and 3, and for position 0 it gets null as the
            // previous item.
            if (position > 0) {
                lastItem = items.get(position - 1);
            }
            systemInfoHolder.bind(lastItem, currentObject, position);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
