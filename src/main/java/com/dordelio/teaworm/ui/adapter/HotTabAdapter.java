/*
 * Grid adapter that draws hot tabs as square cells, each a Glide image with a title, and reports
 * taps to a PositionListener. The constructor computes the square cell size from the available
 * width, and getView applies it to each cell it inflates. setData supplies the list without
 * notifying the view, so callers refresh the grid themselves after it.
 */
package com.dordelio.teaworm.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.HotTabObject;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;
import com.dordelio.teaworm.listener.PositionListener;
import com.dordelio.teaworm.ui.holder.TalkDeleteGridHolder;

import java.util.ArrayList;

public class HotTabAdapter extends BaseAdapter {

    private Context context;
    PositionListener listener;
    private ArrayList<HotTabObject> tabs;

    private int itemSize = 0;

    private AbsListView.LayoutParams itemLayoutParams;

    /**
     * Fixed at two; computeItemSize divides the width by it.
     */
    private int columns = 2;

    public HotTabAdapter(Context context, int w, PositionListener listener) {
        this.context = context;
        this.listener = listener;
        // Runs after context is set, since computeItemSize reads dimensions from it.
        computeItemSize(w);

    }

    public void setData(ArrayList<HotTabObject> data) {
        this.tabs = data;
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

    /**
     * Subtracts one gap per column boundary plus padding on both sides, then splits the rest
     * evenly. For example, w 720 with both dimens at 10px gives (720 - (10 + 20)) / 2 = 345px
     * square.
     */
    public void computeItemSize(int w) {
        int mSpaceH = context.getResources().getDimensionPixelSize(R.dimen.dimen_10);
        int mPadding = context.getResources().getDimensionPixelSize(R.dimen.dimen_10);
        itemSize = (w - (mSpaceH * (columns - 1) + mPadding * 2)) / columns;
        itemLayoutParams = new AbsListView.LayoutParams(itemSize, itemSize);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HotTabObject tabItem = tabs.get(position);
        GridTabHolder holder;
        if (convertView == null || !(convertView instanceof TalkDeleteGridHolder)) {
            holder = new GridTabHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_tab, parent, false);
            convertView.setLayoutParams(itemLayoutParams);
            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.main_rlayout);
            holder.image = (ImageView) convertView.findViewById(R.id.tab_img_btn);
            holder.label = (TextView) convertView.findViewById(R.id.tab_text);
            convertView.setTag(holder);
        } else {
            holder = (GridTabHolder) convertView.getTag();
        }
        holder.label.setText(tabItem.getTitle());

        com.bumptech.glide.Glide.with(parent.getContext()).load(ImageParameterUtil.getTeaTab(tabItem.getImg()))
                .placeholder(R.mipmap.def_community_headimg).centerCrop().crossFade()
                .into(holder.image);

        // A new listener per bind captures the current position, so a reused cell reports its
        // latest row.
        holder.rootLayout.setOnClickListener(new HotTabClickListener(this, position));

        return convertView;
    }

    static class GridTabHolder {
        RelativeLayout rootLayout;
        ImageView image;
        TextView label;
    }
}
