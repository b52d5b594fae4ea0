/*
 * Lets the user pick a city from an indexed list, or take the current location, and returns the
 * choice to the caller. initViewsAndEvents wires the adapter and listener objects, then starts
 * LocationPresenter, which answers through showCityList, saveLocation, showLocationError and
 * showMessage. The two selection exits set result code 100 with a "location" extra; fetchLocation
 * does so only for a non-null city. Every exit, including onDestroy, clears the LocationHelper
 * callback. The SectionIndexer methods map side-bar letters to list positions using the
 * presenter's city list.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.CityItemObject;
import com.dordelio.teaworm.entity.LocationObject;
import com.dordelio.teaworm.library.widgets.SlideBar;
import com.dordelio.teaworm.presenter2.LocationPresenter;
import com.dordelio.teaworm.ui.adapter.CityListAdapter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.LocationHelper;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.BaseUIView;

import java.util.ArrayList;

public class LocationActivity extends BaseActivity implements  SectionIndexer, BaseUIView {
    LocationPresenter presenter;
    @Bind(R.id.txt_title)
    protected TextView titleTxt;//顶部标题
    @Bind(R.id.country_lvcountry)
    protected ListView sortListView;
    @Bind(R.id.sidrbar)
    protected SlideBar sideBar;
    @Bind(R.id.dialog)
    protected TextView dialog;
    @Bind(R.id.title_layout)
    protected LinearLayout titleLayout;
    @Bind(R.id.title_layout_catalog)
    protected TextView title;
    int selectedIndex = -1;
    CityListAdapter cityAdapter;


    @Override
    protected void initViewsAndEvents() {
        sideBar.setTextView(dialog);
        // The loading dialog opened here is closed by either showCityList or showMessage.
        showDialogLoading("",false);
        cityAdapter = new CityListAdapter(this);
        sortListView.setAdapter(cityAdapter);
        cityAdapter.setCityClickListener(new LocationCityClickListener(this));
        cityAdapter.setIndexSelectListener(new LocationIndexSelectListener(this));
        sortListView.setOnItemClickListener(new LocationItemClickListener(this));
        sideBar.setOnTouchingLetterChangedListener(new LocationLetterTouchListener(this));
        presenter = new LocationPresenter(this);
        presenter.initialized();
    }

    public void showCityList(ArrayList<CityItemObject> cities, ArrayList<CityItemObject> hotCities) {
        this.cityAdapter.setCities(cities);
        this.cityAdapter.setHotCities(hotCities);
        cityAdapter.notifyDataSetChanged();
        sortListView.setOnScrollListener(new LocationScrollListener(this));
        showDiadlogDismiss();
    }

    public void showMessage(String msg) {
        ToastUtils.show(msg);
        showDiadlogDismiss();
    }

    public void saveLocation(LocationObject location) {
        // The location is kept both on the application object and in the adapter, and then the
        // list redraws.
        TeawormApplication.getInstance().setLocation(location);
        cityAdapter.setLocation(location);
        cityAdapter.notifyDataSetChanged();
    }

    public void showLocationError(int errorType) {
        // Type 12 shows the GPS-permission toast, 4 shows the network message, and any other value
        // shows the generic location error; the list is refreshed in every case.
        if(errorType == 12){
            ToastUtils.showToast(getString(R.string.no_permission_gps), true);
        }else if(errorType == 4){
            ToastUtils.show(getString(R.string.network));
        }else{
            ToastUtils.show(getString(R.string.location_error));
        }
        cityAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.imgbtn_back)
    protected void onBackClick(View view) {
        finish();
    }

    final void finishWithLocation(LocationObject locationItem) {
        Intent intent = new Intent();
        intent.putExtra("location",locationItem);
        setResult(100, intent);
        LocationHelper.getInstance().clearCallback();
        finish();
    }

    final void fetchLocation(CityItemObject city) {
        // A null city finishes without setting a result. Otherwise the city's code and name go
        // into a new LocationObject, and the city itself is stored on the application.
        if(city!=null){
            Intent intent = new Intent();
            LocationObject locationObject = new LocationObject();
            locationObject.setCityCode(city.getCityCode());
            locationObject.setCityName(city.getCityName());
            intent.putExtra("location", locationObject);
            TeawormApplication.getInstance().setCityItem(city);
            setResult(100, intent);
        }
        LocationHelper.getInstance().clearCallback();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clearing here as well covers exits through the back button or the system, which skip
        // finishWithLocation and fetchLocation.
        LocationHelper.getInstance().clearCallback();
        super.onDestroy();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_location;
    }

    @Override
    public Object[] getSections() {
        return null;
    }
    //根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
    @Override
    public int getPositionForSection(int section) {
        // Scans the presenter's cities in order and returns the index of the first one whose
        // upper-cased first sort letter has the char code section, plus 2. For example, if the
        // first 'B' city is at index 5, section 66 gives 7. No match gives -1.
        ArrayList<CityItemObject> cities = presenter.getCities();
        for (int i = 0; i < cities.size(); i++) {
            CityItemObject city = cities.get(i);
            String sortStr = city.getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i+2;
            }

        }
        return -1;
    }

    //根据ListView的当前位置获取分类的首字母的Char ascii值
    @Override
    public int getSectionForPosition(int position) {
        // Returns the raw first sort letter as a char code, not upper-cased as in
        // getPositionForSection, or -1 when the presenter has no city at that position.
        CityItemObject city = presenter.getCityItem(position);
        if(city!=null) return city.getSortLetters().charAt(0);
        return -1;
    }

}
