/*
 * Backs the personal-center screen of a PersonalPresenter. clear requests the current user's
 * profile; UserInfoCallback caches the reply in preferences and in userInfo, shows it, and merges
 * it into the application's user object through saveUserInfo. getCachedUserInfo reads that cached
 * JSON back. bindGrid fills a grid with seven fixed menu entries, and submitPhotos posts edited
 * profile fields and reports through UpdateInfoCallback.
 */
package com.dordelio.teaworm.model.impl;

import android.content.Context;
import android.widget.SimpleAdapter;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.callback.ToggleCallback;
import com.dordelio.teaworm.entity.UserInfoObject;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.library.widgets.NoScrollGridview;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.PhotoPickerModel;
import com.dordelio.teaworm.presenter2.PersonalPresenter;
import com.dordelio.teaworm.utils.ApiUrls;
import com.dordelio.teaworm.utils.PreferenceKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCenterModel extends BaseModel implements PhotoPickerModel {

    private ArrayList<UserInfoObject> userInfos;

    /**
     * Icons for the grid menu. Entry i pairs with gridTitles[i], so both arrays must keep the same
     * length and order.
     */
    private int[] gridIcons = {
            R.mipmap.ic_my_homepage,            //我的主页
            R.mipmap.ic_my_collection,          //我的收藏
            R.mipmap.ic_my_ticket,          //我的茶票
            R.mipmap.ic_my_shop_record,          //购买记录
            R.mipmap.ic_my_authentication,          //身份认证
            R.mipmap.ic_my_grade,          //个人等级
            R.mipmap.ic_my_settled           //茶馆入驻
    };

    private String[] gridTitles = {
            "我的主页",
            "我的收藏",
            "我的茶票",
            "购买记录",
            "身份认证",
            "个人等级",
            "茶馆入驻"
    };
    PersonalPresenter view;
    public MyCenterModel(PersonalPresenter view) {
        super();
        this.view = view;
    }

    @Override
    public void clear() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TeawormApplication.getInstance().getToken());
            UserInfoObject me = TeawormApplication.getInstance().getUserInfo();
            // Sends an empty uid when the application has no user object yet.
            jsonObject.put("uid", me != null ? me.getUid() : "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requester.sendJsonRequest(ApiUrls.userInfoPath, jsonObject, new UserInfoCallback(this), tag);
    }

    /**
     * Last profile loaded, set by UserInfoCallback or getCachedUserInfo; it stays null until one
     * of them succeeds.
     */
    UserInfoObject userInfo = null;

    @Override
    public void bindGrid(Context context, NoScrollGridview gridview) {

        //新建List
        List<Map<String, Object>> data_list = new ArrayList<Map<String, Object>>();
        //获取数据
        for (int i = 0; i < gridIcons.length; i++) {
            //新建Map
            Map<String, Object> map = new HashMap<String, Object>();
            // The keys img and title match the from array below. SimpleAdapter uses them to bind
            // each value to the view id at the same position in to.
            map.put("img", gridIcons[i]);
            map.put("title", gridTitles[i]);
            data_list.add(map);
        }

        //新建适配器
        String[] from = {"img", "title"};
        // img_home_other_img receives the icon resource id and txt_home_other_name receives the
        // title, inside each item_home_other_list cell.
        int[] to = {R.id.img_home_other_img, R.id.txt_home_other_name};
        SimpleAdapter sim_adapter = new SimpleAdapter(context, data_list, R.layout.item_home_other_list, from, to);
        //配置适配器
        gridview.setAdapter(sim_adapter);
    }

    @Override
    public void submitPhotos(String headImg, String
            nickname, int sex, String monidifier, String style, String area,
                             final ToggleCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", TeawormApplication.getInstance().getToken());
            jsonObject.put("headImg", headImg);
            jsonObject.put("nickName", nickname);
            jsonObject.put("sex", sex);
            // Some fields are renamed for the server: monidifier is sent as info and style as age.
            jsonObject.put("info", monidifier);
            jsonObject.put("age", style);
            jsonObject.put("area", area);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent without the tag; the caller's ToggleCallback learns the outcome through
        // UpdateInfoCallback.
        requester.sendJsonWithCallback(ApiUrls.changeUserInfoPath, jsonObject, new UpdateInfoCallback(this, callback));
    }

    public UserInfoObject getCachedUserInfo() {
        // Reads the JSON string saved by UserInfoCallback. When that string is empty, the previous
        // userInfo value, possibly null, is returned unchanged.
        String dataStr = SharePrefUtil.getString(TeawormApplication.getInstance(), PreferenceKeys.mainPersonalKey, "");
        if (!CommonUtils.isEmpty(dataStr)) {
            userInfo = GsonTools.changeGsonToBean(dataStr, UserInfoObject.class);
        }
        return userInfo;
    }

    /**
     * Copies only certification, nickname, level, area, head image and info onto the application's
     * user object, creating one if none exists. Fields not copied, such as uid, keep their old
     * values. A null argument changes nothing.
     */
    final void saveUserInfo(UserInfoObject userInfo2) {
        if (userInfo2 != null) {
            UserInfoObject me = TeawormApplication.getInstance().getUserInfo();
            if (me == null) {
                me = new UserInfoObject();
            }
            me.setCertification(userInfo2.getCertification());
            me.setNickName(userInfo2.getNickName());
            me.setLevel(userInfo2.getLevel());
            me.setArea(userInfo2.getArea());
            me.setHeadImg(userInfo2.getHeadImg());
            me.setInfo(userInfo2.getInfo());
            TeawormApplication.getInstance().setUserInfo(me);
        }
    }
}
