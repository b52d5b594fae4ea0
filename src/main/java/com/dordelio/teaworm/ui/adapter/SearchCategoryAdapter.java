package com.dordelio.teaworm.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.SearchCategoryObject;

import java.util.List;

/**
 * Feeds search categories to a ListView or GridView, showing each SearchCategoryObject as a
 * CheckBox with its text and a drawable above the text. Views are recycled through convertView.
 */
public class SearchCategoryAdapter extends BaseAdapter {

    private Context context;
    private List<SearchCategoryObject> items;
    private LayoutInflater inflater;

    public SearchCategoryAdapter(Context context, List<SearchCategoryObject> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report zero rows.
        return items == null || items.isEmpty() ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        // Inflates only when the widget has no view to recycle; a recycled view is overwritten
        // with the new row's data below.
        if (itemView == null) {
            itemView = inflater.inflate(R.layout.item_search_category, parent, false);
        }

        SearchCategoryObject object = (SearchCategoryObject) getItem(position);
        // Text and icon are set only when the layout root is a CheckBox; the second argument of
        // setCompoundDrawablesWithIntrinsicBounds puts the drawable on top.
        if (itemView instanceof CheckBox) {
            ((CheckBox) itemView).setText(object.getText());
            ((CheckBox) itemView).setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(object.getRes()), null,
                    null);
        }

        return itemView;
    }
}
