/*
 * Feeds TabObject entries to an AbsListView, using SelectTabsHolder, which is a view itself, as
 * each cell, and passing one PositionListener to every cell.
 */
package com.dordelio.teaworm.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.TabObject;
import com.dordelio.teaworm.listener.PositionListener;
import com.dordelio.teaworm.ui.holder.SelectTabsHolder;

import java.util.ArrayList;

public class TabAdapter extends BaseAdapter {

    private ArrayList<TabObject> tabs;

    private AbsListView.LayoutParams layoutParams;

    private PositionListener listener;

    /**
     * context and itemWidth are not used here; the size is computed only when applyItemSize is
     * called.
     */
    public TabAdapter(ArrayList<TabObject> tabs, Context context, int itemWidth, PositionListener listener) {
        this.tabs = tabs;
        this.listener = listener;
    }

    public void applyItemSize(Context context, int itemWidth) {
        // Takes dimen_8 and twice size_40px off the given width, and uses the result for both
        // width and height of a square cell. If those dimensions resolve to 8px and 40px, a width
        // of 300 gives 300 - (8 + 80) = 212.
        int itemSize = itemWidth - (context.getResources()
                .getDimensionPixelSize(R.dimen.dimen_8) + context.getResources().getDimensionPixelSize(R.dimen.size_40px) * 2);
        layoutParams = new AbsListView.LayoutParams(itemSize, itemSize);
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public Object getItem(int position) {
        return tabs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        SelectTabsHolder holder;
        // A convertView is reused only when it is a SelectTabsHolder; any other view is replaced
        // by a new one.
        if (view == null || !(view instanceof SelectTabsHolder)) {
            holder = new SelectTabsHolder(parent.getContext());
            view = holder;
            // The holder stores itself as its own tag.
            holder.setTag(holder);
        } else {
            holder = (SelectTabsHolder) view;
        }
        // The listener is set on every bind, so a recycled cell always carries the current one.
        holder.setItemListener(listener);
        holder.bindTab(tabs.get(position), position);
        return view;
    }
}
