/*
 * Handles teahouse requests: the nearby list, a check of whether a city is served, details,
 * comments, photo uploads and collect state. Each request method builds a JSON body carrying the
 * token and sends it with a callback built from this instance. Those callbacks, TeahouseHandler
 * and PhotoUploadThread are all given this instance, and the fields here hold its state. The three
 * listener slots are filled through their own setters.
 */
package com.dordelio.teaworm.model.impl;

import android.content.Context;
import android.os.Handler;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.HouseComObject;
import com.dordelio.teaworm.entity.PhotoObject;
import com.dordelio.teaworm.entity.TeahouseItemObject;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.PhotoUploadModel;
import com.dordelio.teaworm.model.TeahouseItemModel;
import com.dordelio.teaworm.presenter.BuyListView;
import com.dordelio.teaworm.presenter.HouseView;
import com.dordelio.teaworm.presenter.LoadView;
import com.dordelio.teaworm.utils.ApiConfig;
import com.dordelio.teaworm.utils.PreferenceKeys;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TeahouseModelImpl extends BaseModel implements TeahouseItemModel,
		PhotoUploadModel {
	private Context context;

	public TeahouseModelImpl(Context context) {
		this.context = context;
	}

	/**
	 * Falls back to the application context.
	 */
	public TeahouseModelImpl() {
		this(TeawormApplication.getInstance().getApplicationContext());
	}

	/**
	 * Although these fields are declared after the constructors, they are initialised before
	 * either constructor body runs.
	 */
	BuyListView primaryListener;
	HouseView secondaryListener;
	LoadView tertiaryListener;
	/**
	 * Holds the nearby teahouses. getItem reads from it by index, and getFavoriteItems may replace
	 * it with the cached copy.
	 */
	ArrayList<TeahouseItemObject> items = new ArrayList<TeahouseItemObject>();
	/**
	 * Built around this model while the fields are initialised.
	 */
	Handler handler = new TeahouseHandler(this);
	public ArrayList<HouseComObject> houseList = new ArrayList<HouseComObject>();

	public void setPrimaryListener(BuyListView callback) {
		primaryListener = callback;
	}

	@Override
	public void setCallback(HouseView callback) {
		this.secondaryListener = callback;
	}

	public void setTertiaryListener(LoadView listener) {
		this.tertiaryListener = listener;
	}

	/**
	 * 附近的茶馆列表
	 */
	@Override
	public void addItem(String teahouseKey, double lat, double lng, int page,
			int size) {
		JSONObject json = new JSONObject();
		try {
			json.put("token", TeawormApplication.getInstance().getToken());
			json.put("cityCode", teahouseKey);
			// lat and lng are sent as numbers, and so are page and size here, whereas loadPage
			// sends its paging values as strings.
			json.put("lat", lat);
			json.put("lng", lng);
			json.put("pageNo", page);
			json.put("pageSize", size);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The page number is also given to the callback.
		requester.sendJsonWithCallback(ApiConfig.teaHouseListPath, json,
				new TeahouseListCallback(this, page));
	}

	/**
	 * 判断城市是否在提供服务范围内
	 */
	@Override
	public void deleteItem(String teahouseKey) {
		JSONObject json = new JSONObject();
		try {
			json.put("token", TeawormApplication.getInstance().getToken());
			json.put("cityCode", teahouseKey);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.sendJsonWithCallback(ApiConfig.isOpenCityPath, json,
				new TeahouseStateCallback(this));
	}

	@Override
	public TeahouseItemObject getItem(int index) {
		// An index past the end returns null instead of throwing; for example, index 3 on a 3-item
		// list gives null. A negative index passes the size check, and get then throws.
		return items != null && items.size() > index ? items.get(index) : null;
	}

	public ArrayList<TeahouseItemObject> getNearbyItems() {
		// Returns the live list, not a copy.
		return items;
	}

	@Override
	public void deleteUpload(String id) {
		JSONObject json = new JSONObject();
		try {
			json.put("thId", id);
			json.put("token", TeawormApplication.getInstance().getToken());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.sendJsonWithCallback(ApiConfig.teaHouseDetailPath, json,
				new HouseDetailCallback(this));
	}

	@Override
	public void loadPage(String id, int page, int size) {
		JSONObject json = new JSONObject();
		try {
			json.put("thId", id);
			json.put("token", TeawormApplication.getInstance().getToken());
			json.put("pageNo", String.valueOf(page));
			json.put("pageSize", String.valueOf(size));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.sendJsonWithCallback(ApiConfig.thCommentListPath, json,
				new HouseCommentCallback(this));
	}

	@Override
	public void uploadPhotos(String uid, String id, String content,
			ArrayList<PhotoObject> photos) {
		// The upload runs on its own thread, so this method returns before any photo is sent.
		PhotoUploadThread task = new PhotoUploadThread(this, photos, uid,
				id, content);
		task.start();
	}

	/**
	 * 收藏/取消收藏状态
	 */
	@Override
	public void loadComments(String id, int type, int code) {
		JSONObject json = new JSONObject();
		try {
			json.put("contentId", id);
			json.put("token", TeawormApplication.getInstance().getToken());
			json.put("type", String.valueOf(type));
			json.put("operation", String.valueOf(code));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Uses the same collect path as InteractionModelImpl.updateTalkStatus, and the operation
		// code is also given to TypedCallback.
		requester.sendJsonWithCallback(ApiConfig.collectPath, json,
				new TypedCallback(this, code));
	}

	/**
	 * 附近的茶馆家缓存在的sp里，这里取出来
	 */
	public ArrayList<TeahouseItemObject> getFavoriteItems() {
		String teahouses = SharePrefUtil.getString(
				TeawormApplication.getInstance(),
				PreferenceKeys.teaHouseListKey, "");
		// With no cache, the current items list is returned unchanged, so this call never clears
		// it.
		if (!CommonUtils.isEmpty(teahouses)) {
			items = (ArrayList<TeahouseItemObject>) GsonTools
					.changeGsonToList(teahouses, TeahouseItemObject.class);
		}
		return items;
	}
}
