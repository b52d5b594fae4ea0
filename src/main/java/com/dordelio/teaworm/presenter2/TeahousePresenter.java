/*
 * Presenter for a paged teahouse list. initialized requests a location when the application holds
 * no city, otherwise it loads the stored city. With a true flag, onStateChanged either switches
 * city at once or asks through a dialog first. switchCity stores the city, resets to page 1 and
 * calls requestList, which sends the city code and coordinates to the model. Results come back
 * through loadData and loadFail, which keep hasMore current, and showEmpty asks for the next page.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.CityItemObject;
import com.dordelio.teaworm.entity.LocationObject;
import com.dordelio.teaworm.entity.TeahouseItemObject;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.widgets.alertdialog.SelectAlertDialog;
import com.dordelio.teaworm.model.BaseModel;
import com.dordelio.teaworm.model.impl.TeahouseModelImpl;
import com.dordelio.teaworm.presenter.BasePresenter;
import com.dordelio.teaworm.presenter.BuyListView;
import com.dordelio.teaworm.presenter.TeahouseView;
import com.dordelio.teaworm.ui.fragment.TeahouseFragment;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;
import com.dordelio.teaworm.utils.LocationHelper;

import java.util.ArrayList;

/**
 * 
 * 茶店
 */
public class TeahousePresenter extends BasePresenter implements BuyListView, TeahouseView {
	private TeahouseFragment view;
	private TeahouseModelImpl model;
	/**
	 * Page number for the next request; loadCity resets it to 1 and showEmpty increments it.
	 */
	private int pageIndex = 1;
	public static final int PAGE_SIZE = 20;
	private boolean hasMore = true;
	private CityItemObject city;
	LocationObject location;
	private static final int LOCATION_WAIT_TYPE = 5;
	boolean located = false;
	public TeahousePresenter(TeahouseFragment view) {
		super(view);
		this.view = view;
		model = new TeahouseModelImpl(view.getContext());
		model.setPrimaryListener(this);
	}

	public boolean isHasMore() {
		return hasMore;
	}

	@Override
	public void initialized() {
		hasMore = true;
		if (TeawormApplication.getInstance().getCityItem() == null) {
			locate();
		} else {
			loadCity();
		}
	}

	private void locate() {
		LocationHelper.getInstance().requestLocation(new TeahouseLocationListener(this), LOCATION_WAIT_TYPE);
	}

	private void loadCity() {
		pageIndex = 1;
		city = TeawormApplication.getInstance().getCityItem();
		requestList();
	}

	@Override
	public TeahouseItemObject getItem(int position) {
		return model.getItem(position);
	}

	@Override
	public void loadData(ArrayList<TeahouseItemObject> list) {
		if (view != null) {
			// The list must reach the size of all pages so far. On page 2, 40 items keep hasMore
			// true, 35 clear it, and null clears it.
			hasMore = (list != null && list.size() >= pageIndex * PAGE_SIZE) ? true : false;
			view.showData(list);
		}
	}

	@Override
	public void loadFail(ErrorType type, String message) {
		if (view != null) {
			// Only an empty message or the no-information text ends paging; other failures leave
			// hasMore unchanged.
			if (CommonUtils.isEmpty(message) || message.equals("无信息")) {
				hasMore = false;
			}
			view.loadFail(type, message);
		}
	}

	@Override
	public void onStateError(ErrorType type, String message) {
		// Errors of any type other than STATE, NETWORK or VOLLEY are ignored here.
		if (type == ErrorType.STATE) { // 无数据
			hideLoading(0);
		} else if (type == ErrorType.NETWORK || type == ErrorType.VOLLEY) {
			view.loadFail(type, message);
		}
	}

	@Override
	public void onStateChanged(boolean flag) {
		LocationObject savedLocation = TeawormApplication.getInstance().getLocation();
		if (flag) {
			// Names match if either contains the other, so a saved "Hangzhou City" and a located
			// "Hangzhou" switch without a dialog; with no saved location it also switches
			// directly.
			if (savedLocation == null || savedLocation.getCityName().contains(location.getCityName())
					|| location.getCityName().contains(savedLocation.getCityName())) {
				switchCity(location.getCityCode(), location.getCityName());
			} else {
				showCitySwitchDialog(savedLocation);
			}
		} else {
			hideLoading(0);
		}
	}

	private void showCitySwitchDialog(LocationObject object) {
		SelectAlertDialog cityDialog = new SelectAlertDialog(view.getContext(), true);
		String updateText = "切换到" + location.getCityName();
		cityDialog.setCancelTxt("取消").setSelectTxt(updateText).setInfoTxtString("是否切换到当前城市？")
				.setDialogInterface(new CityDialogListener(this, object)).show();
	}

	/**
	 * setCityItem must come before loadCity, because loadCity reads the city back from the
	 * application.
	 */
	void switchCity(String cityCode, String cityName) {
		TeawormApplication.getInstance().setCityItem(new CityItemObject(cityCode, cityName));
		loadCity();
		TeawormApplication.getInstance().setLocation(location);
	}

	@Override
	public void showEmpty() {
		pageIndex++;
		requestList();
	}

	private void hideLoading(int counts) {
	}

	@Override
	public ArrayList<TeahouseItemObject> getLoadedHouses() {

		return model.getNearbyItems();
	}

	@Override
	public BaseModel getModel() {
		return model;
	}

	public ArrayList<TeahouseItemObject> getHouseList() {
		return model.getFavoriteItems();
	}

	private void requestList() {
		// Without a city, or without both a location and the located flag, an empty code or zero
		// coordinates go to the model.
		String cityCode = "";
		double lat = 0;
		double lng = 0;
		if (city != null) {
			cityCode = city.getCityCode();
			view.showCityName(city.getCityName());
		}
		if (location != null && located) {
			lat = location.getLat();
			lng = location.getLon();
		}
		model.addItem(cityCode, lat, lng, pageIndex, PAGE_SIZE);
	}

	final void requestCityHouses() {
		// location must be non-null before this is called.
		model.deleteItem(location.getCityCode());
	}

}
