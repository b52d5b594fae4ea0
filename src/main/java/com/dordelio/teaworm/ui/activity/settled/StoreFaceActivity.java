/*
 * Gathers a store's front photo, its interior photos and an address with coordinates during
 * onboarding, then hands the photos to ImageUploadDialog. getBundleExtras reads the basic
 * SettledObject and derives the city and district path. toAddress sends these to
 * StoreAddressActivity, and its result fills address, lat and lng. Photo picker results come back
 * through onActivityResult and are appended to facePhotos or environmentPhotos. Each result calls
 * refreshSubmitState to restyle the next button. toStepNext checks network, photos and address
 * before building the upload list.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.config.CityConstants;
import com.dordelio.teaworm.entity.PhotoObject;
import com.dordelio.teaworm.entity.SettledImgObject;
import com.dordelio.teaworm.entity.SettledObject;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.presenter.SettledPresenter;
import com.dordelio.teaworm.presenter2.PhotoPickPresenter;
import com.dordelio.teaworm.presenter.impl.SettledPresenterImpl;
import com.dordelio.teaworm.ui.activity.circle.PhotoSelectActivity;
import com.dordelio.teaworm.ui.adapter.ItemTouchCallback;
import com.dordelio.teaworm.ui.adapter.PhotoGridAdapter2;
import com.dordelio.teaworm.ui.adapter.TalkPhotoGridAdapter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.ui.view.ImageUploadDialog;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.ISettledView;

import java.util.ArrayList;

/**
 * 门店、环境照片上传
 *
 */
public class StoreFaceActivity extends BaseActivity implements ISettledView {

    /**
     * The limit given to the environment adapter; selectEnvironmentPhotos also uses it to work out
     * how many more photos the picker may return.
     */
    public static final int MAX_ENVIRONMENT_PHOTOS = 5;   //环境照片最大数量

    /**
     * The limit for facePhotos. selectFacePhotos asks the picker for 1 minus the current count, so
     * 0 once a photo is chosen.
     */
    public static final int MAX_FACE_PHOTOS = 1;   //门脸照片最大数量

    /**
     * The column count for both the RecyclerView grid and the face GridView; both adapters also
     * receive it along with the screen width.
     */
    public static final int GRID_COLUMNS = 6;  //网格列数

    /**
     * onActivityResult appends picker results to these lists. Both must be non-empty before
     * toStepNext proceeds.
     */
    ArrayList<PhotoObject> facePhotos = new ArrayList<>();  //门脸照片
    ArrayList<PhotoObject> environmentPhotos = new ArrayList<>();  //环境照片
    TalkPhotoGridAdapter faceAdapter;  //门脸照片
    PhotoGridAdapter2 environmentAdapter;  //环境照片

    @Bind(R.id.text_title)
    TextView txtTopTitle;

    @Bind(R.id.gridview_store_face_represent_photos)
    GridView gridviewStoreFaceRepresentPhotos;  //门脸照片

    @Bind(R.id.txt_store_face_address)
    TextView txtStoreFaceAddress;

    @Bind(R.id.ll_store_face_address)
    LinearLayout llStoreFaceAddress;

    @Bind(R.id.settled_step_next)
    Button settledStepNext;

    @Bind(R.id.recycler_view_picture)
    protected RecyclerView mRecyclerView;

    ItemTouchHelper itemTouchHelper;

    /**
     * Starts from CityConstants. getBundleExtras overwrites it when Settled_Basic is present, and
     * toAddress sends it under the key cityName.
     */
    private String cityName = CityConstants.cityName;  // 城市

    /**
     * getBundleExtras replaces this with the province, city and district path, and toAddress sends
     * it under the key address.
     */
    private String fullAddress = CityConstants.districtPath;  // 详细地址

    /**
     * address, lng and lat stay null until the request-119 result supplies them.
     * refreshSubmitState and toStepNext both require all three to be non-empty.
     */
    private String address;  //店铺地址

    private String lng;  //经度

    private String lat;  //纬度

    /**
     * The merchant id copied from SettledObject and passed to saveStoreAddress in submitSettled.
     */
    private String thId;  //商户id

    SettledObject settledObject;

    SettledPresenter settledPresenter;

    @Override
    protected boolean isSwipeBack() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);

        // Without extras there is no onboarding data, so the screen closes at once.
        if (extras == null) {
            finish();
            return;
        }

        // 入驻基本信息
        if (extras.containsKey("Settled_Basic")) {
            // If the key is absent, settledObject stays null, and toAddress then does nothing.
            settledObject = extras.getParcelable("Settled_Basic");

            if (settledObject == null) {
                finish();
                return;
            }

            thId = settledObject.getThId();

            String provinceName = settledObject.getProvince();
            String cityName = settledObject.getCity();
            String distrctName = settledObject.getCounty();

            // 省或市为"其他"时，只用区县
            if (provinceName.contains("其他") || cityName.contains("其他")) {
                // contains matches anywhere in the name. For example, province "其他" with district
                // D gives both cityName and fullAddress as D.
                this.cityName = distrctName;
                fullAddress = distrctName;
            } else {
                // If the city is empty, the province is used instead. For example, province P,
                // city C and district D give cityName C and fullAddress "PCD". A city of "" gives
                // P plus D.
                this.cityName = TextUtils.isEmpty(cityName) ? provinceName : cityName; // 城市没有，则用省代替
                fullAddress = provinceName + cityName + distrctName;
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_settled_store_face;
    }

    @Override
    protected LinearLayout getTopLayout() {
        return (LinearLayout) ButterKnife.findById(this, R.id.layout_store_face_top);
    }

    @Override
    protected void initViewsAndEvents() {
        txtTopTitle.setText(getResources().getText(R.string.title_store_face));

        // 创建入驻Presenter
        settledPresenter = new SettledPresenterImpl(this);

        // 环境照片网格适配器
        environmentAdapter = new PhotoGridAdapter2(GRID_COLUMNS, MAX_ENVIRONMENT_PHOTOS, getmScreenWidth(), environmentPhotos, this, new StoreFacePhotoRemoveListener(this), new StoreFaceCommitClickListener(this), new StoreFaceDragListener(this));
        //创建并设置Adapter
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, GRID_COLUMNS);
        // A six-column grid, matching the GRID_COLUMNS value passed to environmentAdapter.
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(environmentAdapter);
        //设置拖拽事件
        ItemTouchCallback callback = new ItemTouchCallback(environmentAdapter);
        // The callback wraps environmentAdapter so that drag gestures on this RecyclerView reach
        // it once the helper is attached.
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

        //延迟1秒执行
        new Handler().postDelayed(new StoreFaceRefreshTask(this), 1000);

        // 店门照片
        faceAdapter = new TalkPhotoGridAdapter(facePhotos, this, getmScreenWidth(), GRID_COLUMNS, new StoreFaceDeleteListener(this), new StoreFaceSubmitClickListener(this));
        // Caps the face grid at MAX_FACE_PHOTOS, the same limit selectFacePhotos uses when it
        // computes the remaining count.
        faceAdapter.setMaxCount(MAX_FACE_PHOTOS);
        gridviewStoreFaceRepresentPhotos.setNumColumns(GRID_COLUMNS);
        gridviewStoreFaceRepresentPhotos.setAdapter(faceAdapter);
    }

    @OnClick(R.id.imgbtn_back)
    public void toFinish(View v) {
        // The back tap is ignored when CommonUtils.isFastDoubleClick reports a rapid repeat.
        if (!CommonUtils.isFastDoubleClick()) {
            this.finish();
        }
    }

    @OnClick(R.id.ll_store_face_address)
    public void toAddress(View v) {
        // Needs settledObject for the stored street and coordinates; without Settled_Basic the tap
        // does nothing.
        if (settledObject != null) {
            Bundle args = new Bundle();
            args.putString("cityName", cityName);
            args.putString("address", fullAddress);

            // Prefills the street only when one was already stored, for example by an earlier
            // request-119 result.
            if (!CommonUtils.isEmpty(settledObject.getThAddress())) {
                args.putString("street", settledObject.getThAddress());
            }

            // Coordinates are sent only as a pair. The key is lon even though the getter is
            // getLng, and onActivityResult reads lon back.
            if (!CommonUtils.isEmpty(settledObject.getLat()) && !CommonUtils.isEmpty(settledObject.getLng())) {
                // 定位
                args.putString("lat", settledObject.getLat());
                args.putString("lon", settledObject.getLng());
            }

            // Request code 119 selects the case in onActivityResult that stores the chosen address
            // and coordinates.
            readyGoForResult(StoreAddressActivity.class, 119, args);
        }
    }

    /**
     * 下一步
     *
     * @param v
     */
    @OnClick(R.id.settled_step_next)
    public void toStepNext(View v) {
        // The checks run in this order, so an offline tap shows the network toast even before the
        // double-click guard. Each failed check shows one toast and stops.
        if (!NetStateReceiver.isNetworkAvailable()) {
            ToastUtils.show("目前网络暂时不可用");
            return;
        }

        if (CommonUtils.isFastDoubleClick()) {
            return;
        }

        if (facePhotos.isEmpty()) {
            ToastUtils.show("您还没选择门脸图片，请选择！");
            return;
        }

        if (environmentPhotos.isEmpty()) {
            ToastUtils.show("您还没选择店内环境图片，请选择！");
            return;
        }

        // These are the same three fields refreshSubmitState checks, so tapping an inactive button
        // still leads to this toast.
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            ToastUtils.show("您还没填写门店地址信息，请选择！");
            return;
        }

        // Environment photos are listed first, then face photos, and each type is indexed from 0.
        // For example, three interior photos and one front photo give type 2 with indices 0, 1 and
        // 2, then type 1 with index 0.
        ArrayList<SettledImgObject> images = new ArrayList<>();

        for (int i = 0; i < environmentPhotos.size(); i++) {
            SettledImgObject obj = new SettledImgObject();
            obj.setIndex(i);
            obj.setPhotoInfo(environmentPhotos.get(i));
            // Uses settledObject's id, the same value getBundleExtras copied into thId.
            obj.setThid(settledObject.getThId());
            obj.setType(2);
            images.add(obj);
        }

        for (int i = 0; i < facePhotos.size(); i++) {
            SettledImgObject obj = new SettledImgObject();
            obj.setType(1);
            obj.setPhotoInfo(facePhotos.get(i));
            obj.setThid(settledObject.getThId());
            obj.setIndex(i);
            images.add(obj);
        }

        // The dialog receives the combined list and a StoreFaceUploadListener bound to this
        // activity; nothing is sent to the presenter here.
        new ImageUploadDialog(this, images).setListener(new StoreFaceUploadListener(this)).show();
    }


    /**
     * 刷新提交按钮状态
     */
    final void refreshSubmitState() {
        // 基本信息
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            // setActivated only changes the button's state for styling. The button stays
            // clickable, which is why toStepNext repeats these checks.
            settledStepNext.setActivated(false);
            return;
        }

        // 门脸照片
        if (facePhotos.isEmpty()) {
            settledStepNext.setActivated(false);
            return;
        }

        // 环境照片
        if (environmentPhotos.isEmpty()) {
            settledStepNext.setActivated(false);
            return;
        }

        // Reached only when address, lat and lng are set and both photo lists are non-empty.
        settledStepNext.setActivated(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The switch uses the bitwise AND of the two codes. With RESULT_OK (-1) this equals the
        // request code, so 119 & -1 = 119. RESULT_CANCELED (0) yields 0 and matches no case.
        switch (requestCode & resultCode) {
            case 119:
                // Each extra is copied only if present, so a partial result keeps earlier values.
                // settledObject is updated as well, so a later toAddress prefills them.
                if (data != null) {
                    // 门店地址
                    if (data.hasExtra("address")) {
                        address = data.getStringExtra("address");
                        settledObject.setThAddress(address);
                    }
                    // 纬度
                    if (data.hasExtra("lat")) {
                        lat = data.getStringExtra("lat");
                        settledObject.setLat(lat);
                    }
                    // 经度
                    if (data.hasExtra("lon")) {
                        lng = data.getStringExtra("lon");
                        settledObject.setLng(lng);
                    }

                    // If the returned address is empty, the label keeps its previous text.
                    if (!TextUtils.isEmpty(address))
                        txtStoreFaceAddress.setText(address);

                    // A new address can make the next button active, so its state is recomputed.
                    refreshSubmitState();
                }
                break;
            case 120:
                // 店内环境
                if (data != null) {
                    // New photos are appended rather than replacing the old ones, so repeated
                    // picks add up. The static lists in PhotoPickPresenter are then cleared.
                    ArrayList<PhotoObject> selectedPhotos = data.getParcelableArrayListExtra("photos");
                    environmentPhotos.addAll(selectedPhotos);
                    // 1.清除原先的集合
                    PhotoPickPresenter.checkedPhotos.clear();
                    // 2.清除当前照片集合
                    PhotoPickPresenter.currentPhotos.clear();
                    // 3.通知更新
                    environmentAdapter.notifyDataSetChanged();
                }
                // Runs whether or not data came back.
                refreshSubmitState();
                break;
            case 121:
                // 门脸照片
                if (data != null) {
                    ArrayList<PhotoObject> selectedPhotos = data.getParcelableArrayListExtra("photos");
                    // selectFacePhotos already asked the picker for at most 1 minus the current
                    // count.
                    facePhotos.addAll(selectedPhotos);
                    faceAdapter.notifyDataSetChanged();
                }
                refreshSubmitState();
                break;
        }
    }

    /**
     * 提交入驻个人信息
     */
    final void submitSettled() {
        // Sends the stored address with lng before lat, plus thId, and lets StoreFaceSaveCallback
        // handle the reply. The method is package-private, so other classes in this package can
        // call it.
        settledPresenter.saveStoreAddress(address, lng, lat, thId, new StoreFaceSaveCallback(this));
    }

    /**
     * 选择店内环境照片
     */
    final void selectEnvironmentPhotos() {
        Bundle bundle = new Bundle();
        // Asks only for the remaining slots; for example, with two chosen the picker gets 5 - 2 =
        // 3.
        bundle.putInt("selectNumber", MAX_ENVIRONMENT_PHOTOS - environmentPhotos.size());
        bundle.putBoolean("singleModel", false);
        readyGoForResult(PhotoSelectActivity.class, 120, bundle);
    }

    /**
     * 选择门脸照片
     */
    final void selectFacePhotos() {
        Bundle bundle = new Bundle();
        // Opens the picker in single mode. It may return 1 photo when none is chosen, and 0 when
        // one already is.
        bundle.putInt("selectNumber", MAX_FACE_PHOTOS - facePhotos.size());
        bundle.putBoolean("singleModel", true);
        readyGoForResult(PhotoSelectActivity.class, 121, bundle);
    }
}
