/*
 * Lists location history entries in an AdapterView with single selection. setSelectedPosition
 * writes the select flag on every entry and remembers the chosen one. getView shows that flag as
 * the activated state of the check image, so the selection is stored in the entries themselves and
 * survives view reuse.
 */
package com.dordelio.teaworm.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.LocationHistoryObject;

import java.util.ArrayList;

public class LocationHistoryAdapter extends BaseAdapter {
    private ArrayList<LocationHistoryObject> locations;
    /**
     * Holds the entry last marked by setSelectedPosition, and stays null until that method is
     * first called.
     */
    private LocationHistoryObject selectedLocation;

    public LocationHistoryObject getSelectedLocation() {
        return this.selectedLocation;
    }

    public void setLocations(ArrayList<LocationHistoryObject> locations) {
        // Does not call notifyDataSetChanged, so the caller must refresh the list.
        this.locations = locations;
    }

    public ArrayList<LocationHistoryObject> getLocations() {
        return locations;
    }
    /**
     * Marks the entry at index as selected and clears every other entry. An index outside the list
     * clears all flags but leaves selectedLocation at its earlier value; for example, index 3 on a
     * two-entry list leaves no row drawn as checked. With a null list nothing changes and no
     * refresh is requested.
     */
    public void setSelectedPosition(int index) {
        if (this.locations != null) {
            for (int i = 0; i < this.locations.size(); i++) {
                LocationHistoryObject location = this.locations.get(i);
                if (i == index) {
                    location.setSelect(true);
                    this.selectedLocation = location;
                } else {
                    location.setSelect(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return this.locations == null ? 0 : this.locations.size();
    }

    @Override
    public Object getItem(int i) {
        return this.locations == null ? null : (LocationHistoryObject) this.locations.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LocationViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_locate_history, null);
            holder = new LocationViewHolder();
            holder.checkBox = (ImageView) view.findViewById(R.id.rbtn_check);
            holder.infoText = (TextView) view.findViewById(R.id.txt_history);
            view.setTag(holder);
        } else {
            holder = (LocationViewHolder) view.getTag();
        }
        LocationHistoryObject location = this.locations.get(i);
        // Both branches set activated explicitly because a reused row may still carry the previous
        // entry's state.
        if (location.isSelect()) {
            holder.checkBox.setActivated(true);
        } else {
            holder.checkBox.setActivated(false);
        }
        holder.infoText.setText(location.getInfo());
        return view;
    }

    static class LocationViewHolder {
        ImageView checkBox;
        TextView infoText;
    }
}
