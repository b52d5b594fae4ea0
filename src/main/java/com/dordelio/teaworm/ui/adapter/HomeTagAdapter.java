/*
 * List adapter that shows each HomeTagObject as a Glide-loaded icon with its name. getView
 * inflates item_tabs_home only when no recycled view is given, and stores the found views in a
 * TabHolder tag. Later calls reuse that holder.
 */
package com.dordelio.teaworm.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.HomeTagObject;

import java.util.List;

public class HomeTagAdapter extends BaseAdapter {

    private Context context;

    private List<HomeTagObject> tags;

    public HomeTagAdapter(Context context, List<HomeTagObject> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows.
        return tags == null ? 0 : tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TabHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tabs_home, parent, false);
            holder = new TabHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.img_item_tabs);
            holder.title = (TextView) convertView.findViewById(R.id.txt_item_tabs);
            if (convertView != null) {
                convertView.setTag(holder);
            }
        } else {
            // Recycled rows were inflated in the branch above, so their tag holds a TabHolder.
            holder = (TabHolder) convertView.getTag();
        }
        HomeTagObject tag = (HomeTagObject) getItem(position);
        // Glide shows the placeholder until the URL loads, and cancels any earlier load into a
        // recycled ImageView.
        com.bumptech.glide.Glide.with(context).load(tag.getImageUrl()).placeholder(R.mipmap.card_icon_chachong_normal).into(holder.image);
        holder.title.setText(tag.getNames());
        return convertView;
    }

    /**
     * Caches the two child views so recycled rows skip findViewById.
     */
    class TabHolder {

        ImageView image;
        TextView title;
    }
}
