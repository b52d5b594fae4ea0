/*
 * Feeds a grid of city buttons from a list of CityItemObject. Each button is labelled with the
 * city name and carries a CityClickListener, which reports the tapped position to the
 * PositionListener that was registered. setCities swaps the list but does not call
 * notifyDataSetChanged, so the caller must refresh the view.
 */
package com.dordelio.teaworm.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.CityItemObject;
import com.dordelio.teaworm.listener.PositionListener;

import java.util.ArrayList;

public class CityListAdapter2 extends BaseAdapter {

    private ArrayList<CityItemObject> cities;
    private Context context;
    /**
     * Package-visible so that CityClickListener can read it at click time. It stays null until
     * setOnCityClickListener is called.
     */
    PositionListener cityClickListener;

    public CityListAdapter2(ArrayList<CityItemObject> cities, Context context) {
        this.cities = cities;
        this.context = context;
    }

    public void setOnCityClickListener(PositionListener cityClickListener) {
        this.cityClickListener = cityClickListener;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows a slot rather than a city.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so each button gets a
        // new listener bound to the current position.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_citylist, parent, false);
        Button city = (Button) convertView.findViewById(R.id.city_btn);
        city.setText(cities.get(position).getCityName());
        city.setOnClickListener(new CityClickListener(this, position));
        return convertView;
    }

    public void setCities(ArrayList<CityItemObject> cities) {
        this.cities = cities;
    }
}
