/*
 * Drives the city picker screen. On initialization it starts a location request, shows any city
 * list cached as JSON in shared preferences, then requests a fresh list from the server with a
 * callback that holds this presenter. parseCityResponse splits a response into open and hot
 * cities, sorts the open cities by pinyin initial and hands both lists to the activity. The
 * getters map list positions back to cities.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.api.impl.TeawormApiImpl;
import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.CityItemObject;
import com.dordelio.teaworm.entity.LocationObject;
import com.dordelio.teaworm.library.pinyin.PinyinHelper;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.ui.activity.teahouse.LocationActivity;
import com.dordelio.teaworm.utils.LocationHelper;
import com.dordelio.teaworm.utils.PreferenceKeys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationPresenter extends BasePresenter {
    /**
     * Empty means nothing is cached, and the cached display is skipped.
     */
    String cachedJson = "";
    LocationObject location;
    private static final int LOCATE_TYPE = 1;
    private ArrayList<CityItemObject> cities;
    private ArrayList<CityItemObject> hotCities;

    /**
     * Both callbacks hold this presenter, so the location and city-list results can reach it.
     */
    private LocationHelper.LocationCallback locateCallback = new LocationPresenterCallback(this);

    private RequestCallback cityListListener = new CityListCallback(this);

    private TeawormApiImpl cityModel;
    LocationActivity view5;
    private PinyinHelper pinyinHelper;
    private CityComparator comparator;

    public LocationPresenter(LocationActivity view) {
        super(view);
        this.view5 = view;
        cachedJson = SharePrefUtil.getString(view5, PreferenceKeys.cityListKey, "");
        this.pinyinHelper = PinyinHelper.getInstance();
        comparator = new CityComparator();
    }

    @Override
    public void initialized() {
        // 定位
        LocationHelper.getInstance().requestLocation(locateCallback, LOCATE_TYPE);

        // The cached list is shown before the network request starts, so the screen has data while
        // waiting; a malformed cache is only logged.
        if (!CommonUtils.isEmpty(cachedJson)) {
            try {
                JSONObject obj = new JSONObject(cachedJson);
                parseCityResponse(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // cityModel stays null until this runs, so getModel() returns null before initialized().
        cityModel = new TeawormApiImpl();
        cityModel.fetchProfile(cityListListener);
    }

    void parseCityResponse(JSONObject jsonObject) {
        try {
            int state = jsonObject.getInt("state");
            String msg = jsonObject.getString("msg");
            String dataStr = jsonObject.getString("data");
            // Success needs state 1 and a data value that is neither empty nor "{}"; otherwise the
            // server's msg is shown, and a missing key shows an empty message.
            if (state == 1 && !CommonUtils.isEmpty(dataStr) && !dataStr.equals("{}")) {
                // Both lists are built from separate keys, openList and hotList; only the open
                // list is sorted.
                this.cities = (ArrayList) GsonTools.changeGsonToList(GsonTools.removeServerInfo(jsonObject, "openList"), CityItemObject.class);
                this.hotCities = (ArrayList) GsonTools.changeGsonToList(GsonTools.removeServerInfo(jsonObject, "hotList"), CityItemObject.class);
                this.cities = this.sortCities(cities);
                view5.showCityList(this.cities, this.hotCities);
            } else {
                view5.showMessage( msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            view5.showMessage("");
        }

    }

    public void stop() {
    }

    private ArrayList<CityItemObject> sortCities(ArrayList<CityItemObject> cityArrayList) {

        for (int i = 0, size = cityArrayList.size(); i < size; ++i) {
            CityItemObject cityItemObject = cityArrayList.get(i);
            String pinyin = pinyinHelper.pinyin4j(cityItemObject.getCityName(), "#");
            // Same tagging as contacts: pinyin "beijing" gives "B", and pinyin starting outside
            // A-Z gives "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                cityItemObject.setSortLetters(sortString.toUpperCase());
            } else {
                cityItemObject.setSortLetters("#");
            }
        }
        Collections.sort(cityArrayList, comparator);
        return cityArrayList;
    }

    public CityItemObject getCityItem(int position) {
        CityItemObject cityItemObject = null;
        // Positions 0 and 1 give null, and position 2 maps to cities[0].
        if (position > 1) {
            cityItemObject = cities.get(position - 2);
        }
        return cityItemObject;
    }

    public ArrayList<CityItemObject> getCities() {
        return cities;
    }

    public LocationObject getSelectedLocation() {
        return location;
    }

    /**
     * Hot cities use positions directly; a missing list or a position at or past the end gives
     * null.
     */
    public CityItemObject getIndexItem(int position) {
        if (hotCities == null || position >= hotCities.size()) {
            return null;
        }
        return hotCities.get(position);
    }

    @Override
    public BaseModel getModel() {
        return cityModel;
    }


    class CityComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            CityItemObject t1 = (CityItemObject) lhs;
            CityItemObject t2 = (CityItemObject) rhs;
            return compareLetters(t1, t2);
        }

        public int compareLetters(CityItemObject order1, CityItemObject order2) {
            String key1 = order1.getSortLetters();
            String key2 = order2.getSortLetters();

            // With keys "#" and "S", the second test fails and the third sees key1 "#" and returns
            // 1, so "#" follows "S".
            if (key1.equals(key2)) {
                return 0;
            } else if (key1.equals("@") || key2.equals("#")) {
                return -1;
            } else if (key1.equals("#") || key2.equals("@")) {
                return 1;
            }
            return key1.compareTo(key2);
        }

    }

}
