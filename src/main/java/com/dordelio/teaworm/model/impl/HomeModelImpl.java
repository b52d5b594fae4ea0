/*
 * Backs the home screen. Four request methods each post a body to one API and attach a callback
 * that fills one of this model's fields and saves the reply in shared preferences. The getters
 * read those saved strings back, so the screen can show the last saved home list, tags, weather
 * and hot keyword without a fresh reply. Callbacks reach the fields and view directly, so those
 * stay package-visible.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.HomePageObject;
import com.dordelio.teaworm.entity.HomeTagObject;
import com.dordelio.teaworm.entity.WeatherObject;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.CommentListener;
import com.dordelio.teaworm.utils.ApiConfig;
import com.dordelio.teaworm.utils.PreferenceKeys;
import com.dordelio.teaworm.view.IHomeView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 1. 用于首页tab、首页列表和天气数据的读取；
 * 使用方法：
 * 2. 获取所需数据：每次网络请求后，读取缓存的结果，返回到相应的数据对象上，提供给presenter使用
 */
public class HomeModelImpl extends BaseModel implements CommentListener {

    /**
     * Search box hint, set by HotKeyCallback and by getHotKey; it is null until one of them
     * supplies a value.
     */
    String hotKey;
    /**
     * Last weather result, stamped with the requested city; it is null until a reply or the cache
     * supplies one.
     */
    WeatherObject weather;
    /**
     * Accumulates pages of the home list, and HomePagesCallback clears it on page 1. getHomePages
     * may replace it with a new list parsed from the cache.
     */
    List<HomePageObject> homePages = new ArrayList<>();
    List<HomeTagObject> homeTags = new ArrayList<>();

    /**
     * View that each callback of this model reports to, for success and failure alike.
     */
    IHomeView view;
    public HomeModelImpl(IHomeView view) {
        this.view = view;
    }


    @Override
    public void onUpdate(int pageNo, int pageSize) {
        // Unlike the weather and hot key requests, the list and tag requests send no token.
        JSONObject body = new JSONObject();
        try {
            body.put("pageNo", pageNo);
            body.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requester.sendJsonWithCallback(ApiConfig.homePageListPath, body, new HomePagesCallback(this, pageNo));
    }

    @Override
    public void onComplete(int pageNo, int pageSize) {
        JSONObject body = new JSONObject();
        try {
            body.put("pageNo", pageNo);
            body.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Tags are paged like the home list; HomeTagsCallback clears and caches only on page 1.
        requester.sendJsonWithCallback(ApiConfig.tagListPath, body, new HomeTagsCallback(this, pageNo));
    }


    @Override
    public void onError(String cityName) {
        JSONObject body = new JSONObject();
        try {
            body.put("token", TeawormApplication.getInstance().getToken());
            body.put("cityName", cityName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The city name goes into both the body and the callback, which writes it onto the parsed
        // weather.
        requester.sendJsonWithCallback(ApiConfig.weatherInfoPath, body, new WeatherCallback(this, cityName));
    }

    /**
     * get hot key for search action box
     */
    @Override
    public void onStart() {
        JSONObject body = new JSONObject();
        try {
            body.put("token", TeawormApplication.getInstance().getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requester.sendJsonWithCallback(ApiConfig.hotKeyWordPath, body, new HotKeyCallback(this));
    }




    /**
     * get home list data from local memory
     */
    public List<HomePageObject> getHomePages() {
        // HomePagesCallback saves only page 1 under this key. After pages 1 and 2 the field holds
        // both, but calling here resets it to page 1's items.
        String home = SharePrefUtil.getString(TeawormApplication.getInstance(), PreferenceKeys.homeListKey, "");
        // An empty or missing saved string leaves the field as it is, so the result is the
        // in-memory list, which is empty at first.
        if (!CommonUtils.isEmpty(home))
            homePages = GsonTools.changeGsonToList(home, HomePageObject.class);
        return homePages;
    }

    /**
     * get home tag data from local memory
     */
    public List<HomeTagObject> getHomeTags() {
        String tag = SharePrefUtil.getString(TeawormApplication.getInstance(), PreferenceKeys.homeTagListKey, "");
        if (!CommonUtils.isEmpty(tag))
            homeTags = GsonTools.changeGsonToList(tag, HomeTagObject.class);
        return homeTags;
    }


    /**
     * get weather data from local memory
     */
    public WeatherObject getWeather() {
        // If nothing was saved, this returns the last weather set by WeatherCallback, or null.
        String weather_str = SharePrefUtil.getString(TeawormApplication.getInstance(), PreferenceKeys.homeWeatherKey, "");
        if (!CommonUtils.isEmpty(weather_str))
            weather = GsonTools.changeGsonToBean(weather_str, WeatherObject.class);
        return weather;
    }

    /**
     * get hot key data from local memory
     */
    public String getHotKey() {
        // An empty saved string keeps the previous value, so a blank entry never overwrites a
        // keyword already held.
        String hot = SharePrefUtil.getString(TeawormApplication.getInstance(), PreferenceKeys.searchHotKey, "");
        if (!CommonUtils.isEmpty(hot))
            hotKey = hot;
        return hotKey;
    }

}
