/*
 * Builds the city picker list as two fixed header rows followed by the cities. Row 0 shows the
 * located city, row 1 a grid of hot cities, and each row from 2 on shows one city. All index
 * arithmetic shifts by 2 between list positions and indexes into cities. getPositionForSection
 * both finds where a letter group starts and decides which row shows the group header. The setters
 * only store data and do not call notifyDataSetChanged.
 */
package com.dordelio.teaworm.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.CityItemObject;
import com.dordelio.teaworm.entity.LocationObject;
import com.dordelio.teaworm.listener.PositionListener;

import java.util.ArrayList;

/**
 * 选择城市列表:第0行当前定位城市,第1行热门城市,其后按首字母分组的开通城市
 */
public class CityListAdapter extends BaseAdapter {
    /**
     * These view types double as header positions: getItemViewType returns the position itself for
     * rows 0 and 1.
     */
    private static final int TYPE_LOCATION = 0;
    private static final int TYPE_HOT = 1;
    private static final int TYPE_CITY = 2;

    private Context context;
    private ArrayList<CityItemObject> cities = new ArrayList<>();
    private ArrayList<CityItemObject> hotCities = new ArrayList<>();
    private LocationObject location;
    private View.OnClickListener cityClickListener;
    private PositionListener indexSelectListener;

    public CityListAdapter(Context context) {
        this.context = context;
    }

    public void setCities(ArrayList<CityItemObject> cities) {
        // Null is replaced by an empty list, so getCount and the lookups never see null.
        this.cities = cities == null ? new ArrayList<CityItemObject>() : cities;
    }

    public void setHotCities(ArrayList<CityItemObject> hotCities) {
        this.hotCities = hotCities == null ? new ArrayList<CityItemObject>() : hotCities;
    }

    public void setLocation(LocationObject location) {
        this.location = location;
    }

    public void setCityClickListener(View.OnClickListener cityClickListener) {
        this.cityClickListener = cityClickListener;
    }

    public void setIndexSelectListener(PositionListener indexSelectListener) {
        this.indexSelectListener = indexSelectListener;
    }

    @Override
    public int getCount() {
        // The two header rows are always present, so an empty city list still gives a count of 2.
        return cities.size() + 2;
    }

    @Override
    public Object getItem(int position) {
        // Header rows have no data item; for example, row 5 maps to cities.get(3).
        return position < 2 ? null : cities.get(position - 2);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Rows 0 and 1 map to TYPE_LOCATION and TYPE_HOT by value; every later row is TYPE_CITY,
        // which keeps recycled views matched to their layout.
        return position < 2 ? position : TYPE_CITY;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == TYPE_LOCATION) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_city_locate, parent, false);
            }
            TextView locateText = (TextView) view.findViewById(R.id.txt_locate_city);
            // Until a location is set, the row shows a prompt string instead of a city name.
            locateText.setText(location == null ? context.getString(R.string.txt_get_location) : location.getCityName());
            locateText.setOnClickListener(cityClickListener);
        } else if (type == TYPE_HOT) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_city_hot, parent, false);
            }
            GridView hotGrid = (GridView) view.findViewById(R.id.grid_hot_city);
            // A new grid adapter is built each time this row is bound, so it always uses the
            // current hotCities and listener.
            CityListAdapter2 hotAdapter = new CityListAdapter2(hotCities, context);
            hotAdapter.setOnCityClickListener(indexSelectListener);
            hotGrid.setAdapter(hotAdapter);
        } else {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_city_sort, parent, false);
            }
            CityItemObject city = cities.get(position - 2);
            TextView catalogText = (TextView) view.findViewById(R.id.catalog);
            // The letter header is shown only on the first row of its group. For example, with
            // cities A1, A2 and B1 at rows 2, 3 and 4, the lookup for A returns 2, so row 2 shows
            // A, row 3 hides it, and row 4 shows B.
            if (position == getPositionForSection(city.getSortLetters().charAt(0))) {
                catalogText.setVisibility(View.VISIBLE);
                catalogText.setText(city.getSortLetters());
            } else {
                catalogText.setVisibility(View.GONE);
            }
            ((TextView) view.findViewById(R.id.title)).setText(city.getCityName());
        }
        return view;
    }

    // 该首字母第一次出现的位置(列表前两行是定位和热门城市)
    public int getPositionForSection(char section) {
        // A linear scan from the top that compares the upper-cased first sort letter of each city.
        // The first match returns its index plus 2 for the header rows; if no city matches, the
        // result is -1.
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i + 2;
            }
        }
        return -1;
    }
}
