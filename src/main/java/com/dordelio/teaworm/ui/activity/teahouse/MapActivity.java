/*
 * Shows tea houses on a map and, in single-house mode, a detail panel as well. Extras set type and
 * either a list or one house. initViewsAndEvents then hands both to TeahouseMapPresenter and
 * decides whether the panel is shown. The activity forwards create, save, resume, pause and
 * destroy to the MapView. The presenter's location callbacks re-enable the buttons and dismiss the
 * loading dialog.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps2d.MapView;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.TeahouseItemObject;
import com.dordelio.teaworm.presenter2.TeahouseMapPresenter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.ui.holder.TeahouseViewHolder;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.IMapView;

import java.util.ArrayList;

/**
 * 地图Activity
 */
public class MapActivity extends BaseActivity implements IMapView {
    /**
     * 详情布局
     */
    @Bind(R.id.detail_layout)
    protected LinearLayout linearLayout;

    @Bind(R.id.baidu_map)
    public MapView mapView;

    /**
     * 导航按钮
     */
    @Bind(R.id.navigation_btn)
    protected ImageView navigationText;

    @Bind(R.id.location_btn)
    protected ImageButton locationBtn;

    /**
     * 界面类型,0：传入茶馆列表，1：传入单个茶馆并显示详情
     */
    private int type = 0;
    /**
     * Created in initViewsAndEvents and released in onDestroy, so it must exist before the
     * activity is destroyed.
     */
    private TeahouseMapPresenter presenter;

    private ArrayList<TeahouseItemObject> teahouseList;
    private TeahouseItemObject teahouse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView must already be bound by the time the base onCreate returns, or this call
        // throws.
        mapView.onCreate(savedInstanceState);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void initViewsAndEvents() {
        // Both setters run before initialized so the presenter has its data at start; depending on
        // type, one of the two values is null.
        presenter = new TeahouseMapPresenter(this, mapView);
        presenter.setSelectedHouse(teahouse);
        presenter.setTeahouses(teahouseList);
        presenter.initialized();

        // Only type 1 has a single teahouse to fill the panel from; other types hide the panel.
        if (type == 1) {
            linearLayout.setVisibility(View.VISIBLE);
            showDetail();
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    private void showDetail() {
        TeahouseViewHolder teahouseViewHolder = new TeahouseViewHolder(linearLayout);
        teahouseViewHolder.bindData(teahouse);
    }

    //导航
    @OnClick(R.id.navigation_btn)
    protected void onNavigationClick() {
        presenter.loadAvatar(navigationText);
    }


    //开始定位
    @OnClick(R.id.location_btn)
    protected void startLocation() {
        // Stays disabled until onLocationSuccess or onLocationFail re-enables it, which blocks
        // overlapping location requests.
        locationBtn.setEnabled(false);
        presenter.requestLocation();
    }

    @Override
    public void onLocationSuccess() {
        locationBtn.setEnabled(true);
        navigationText.setEnabled(true);
        showDiadlogDismiss();
    }

    @Override
    public void onLocationFail(int errorCode) {
        switch (errorCode){
            // Code 12 gets a hint to turn on the location permission in the phone's settings; any
            // other code gets a generic retry toast.
            case 12:
                ToastUtils.show("定位权限被禁止，请到安全中心->权限管理->茶虫中打开定位功能。");
                break;
            default:
                ToastUtils.show("定位失败，请重试!");
        }
        locationBtn.setEnabled(true);
        showDiadlogDismiss();
    }


    @OnClick(R.id.back_imgbtn)
    protected void onBackClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }


    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        presenter.release();
        super.onDestroy();
    }

    @Override
    protected boolean isSwipeBack() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_map;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing type reads as 0; type 0 takes a list under key teahouse, and any other value
        // takes a single parcelable under the same key.
        type = extras.getInt("type");

        if (type == 0) {
            teahouseList = extras.getParcelableArrayList("teahouse");
        } else {
            teahouse = extras.getParcelable("teahouse");
        }

    }
}
