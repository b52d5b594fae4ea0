/*
 * List adapter for the sticky variant of the home tags: each row from item_tabs_home_sticky shows
 * only the tag's name, with its views cached in a StickyTabHolder. updateTags replaces the
 * contents of the list given to the constructor in place, then asks the list view to redraw.
 */
package com.dordelio.teaworm.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.HomeTagObject;

import java.util.List;

public class HomeTagStickyAdapter extends BaseAdapter {

    private Context context;

    private List<HomeTagObject> tags;

    public HomeTagStickyAdapter(Context context, List<HomeTagObject> tags) {
        this.context = context;
        this.tags = tags;
    }

    /**
     * Changes the constructor's list, so that list must be non-null and modifiable, and the caller
     * sees the change. Passing that same list here leaves it empty, since clear runs before
     * addAll.
     */
    public void updateTags(List<HomeTagObject> tab) {
        this.tags.clear();
        this.tags.addAll(tab);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
        StickyTabHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tabs_home_sticky, parent, false);
            holder = new StickyTabHolder();
            holder.layout = (LinearLayout) convertView.findViewById(R.id.layout_tabs_txt);
            holder.title = (TextView) convertView.findViewById(R.id.txt_item_tabs);
            if (convertView != null) {
                convertView.setTag(holder);
            }
        } else {
            holder = (StickyTabHolder) convertView.getTag();
        }
        HomeTagObject tag = (HomeTagObject) getItem(position);
        // Only the name is bound; this row type has no image.
        holder.title.setText(tag.getNames());
        return convertView;
    }

    class StickyTabHolder {

        LinearLayout layout;
        TextView title;
    }
}
