/*
 * Screen for composing a post from photos, text, tabs, remind entries and a location, then sending
 * it to the server. Setup in initPhotoView builds the draggable photo grid, opens the photo picker
 * at once, binds TeawormService, starts a location request and prepares the emoji panel. The
 * picker, tab, remind and location screens are started with request codes 103, 105, 106 and 115,
 * and onActivityResult merges their results into photos, tabs, reminds and location. onSendClick
 * requires at least one photo and some text, then joins those fields into a JSON body sent to
 * ApiConfig.publishTalkPath. onDestroy undoes the service binding and the location callback.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.TeawormService;
import com.dordelio.teaworm.ui.adapter.ItemTouchCallback;
import com.dordelio.teaworm.ui.adapter.PhotoGridAdapter2;
import com.dordelio.teaworm.entity.LocationHistoryObject;
import com.dordelio.teaworm.entity.PhotoObject;
import com.dordelio.teaworm.entity.RemindObject;
import com.dordelio.teaworm.entity.TabObject;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.widgets.alertdialog.SelectAlertDialog;
import com.dordelio.teaworm.library.widgets.emoji.EmojiEditText;
import com.dordelio.teaworm.library.widgets.emoji.EmojiPopup;
import com.dordelio.teaworm.presenter2.PhotoPickPresenter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.ui.view.DragGridLayoutmanager;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ApiConfig;
import com.dordelio.teaworm.utils.LocationHelper;
import com.dordelio.teaworm.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发表帖子
 */
public class AddTalk2Activity extends BaseActivity {
    /**
     * When true, cancelling the photo picker closes the whole screen (see onActivityResult);
     * initPhotoView sets it to true just before opening the picker.
     */
    boolean shouldFinishOnBack = true;
    @Bind(R.id.frame_layout)
    protected FrameLayout frameLayout;
    @Bind(R.id.emoji_layout)
    protected RelativeLayout emojiLayout;
    @Bind(R.id.emoji_img)
    protected ImageView emojiButton;
    @Bind(R.id.recycler_view_picture)
    protected RecyclerView mRecyclerView;
    /**
     * Selected photos in grid order, filled from launch extras and from picker results; its size
     * gates both the submit button and sending.
     */
    ArrayList<PhotoObject> photos = new ArrayList<>();
    @Bind(R.id.txt_addTalk)
    protected TextView addTalkTxt;
    @Bind(R.id.edit_txt_content)
    protected EmojiEditText contentTxt;
    @Bind(R.id.btn_submit)
    protected TextView submitBtn;
    @Bind(R.id.txt_remind)
    protected TextView remindTxt;
    @Bind(R.id.txt_tabs)
    protected TextView tabsTxt;
    private ArrayList<TabObject> tabs = new ArrayList<>();
    private ArrayList<RemindObject> reminds = new ArrayList<>();
    /**
     * Upper bound on photos per post; the picker is asked for this number minus the photos already
     * held.
     */
    public static final int MAX_PHOTO_COUNT = 9;
    @Bind(R.id.layout_location)
    protected LinearLayout locationLayout;
    @Bind(R.id.text_location)
    protected TextView locationText;
    @Bind(R.id.img_position)
    protected ImageView postionTips;
    /**
     * Location sent with the post; a result from LocationInfoActivity overwrites its info and
     * zeroes its lat and lon.
     */
    LocationHistoryObject location = new LocationHistoryObject();
    private static final int MAX_LOCATION_RETRIES = 6;
    /**
     * Kept as one instance so the same connection object goes to bindService and later to
     * unbindService, which must receive the connection that was bound.
     */
    private ServiceConnection serviceConnection = new LocationServiceConnection(this);
    com.dordelio.teaworm.ui.adapter.PhotoGridAdapter2 photoAdapter;
    TeawormService teawormService;
    ItemTouchHelper itemTouchHelper;
    EmojiPopup emojiPopup;  //表情面板管理器

    @Override
    protected void initViewsAndEvents() {
        initPhotoView();
    }

    /**
     * Runs once at setup, in this order: the grid first, then the picker, service binding,
     * location request and emoji panel; the emoji button listener is attached only after
     * emojiPopup is assigned.
     */
    private void initPhotoView() {
        // The leading 4 matches the span count given to DragGridLayoutmanager below, and
        // MAX_PHOTO_COUNT caps the grid; the three listeners, each built with this activity,
        // handle photo removal, the toggle click and dragging.
        photoAdapter = new PhotoGridAdapter2(4, MAX_PHOTO_COUNT, getmScreenWidth(), photos, this, new PhotoRemoveListener(this), new AddTalkToggleClickListener(this),new PhotoDragListener(this));
        DragGridLayoutmanager mLayoutManager = new DragGridLayoutmanager(this, 4);
        mLayoutManager.setAdapter(photoAdapter);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(photoAdapter);
        // ItemTouchHelper, driven by an ItemTouchCallback over the same adapter, routes touch
        // moves on the grid to that adapter.
        ItemTouchCallback mCallback = new ItemTouchCallback( photoAdapter  );
        itemTouchHelper = new ItemTouchHelper( mCallback );
        itemTouchHelper.attachToRecyclerView( mRecyclerView );

        // Posts a one-off refresh task 1000 ms later on a Handler tied to the current thread's
        // looper.
        new Handler().postDelayed(new NotifyDataSetChangedTask(this),1000);
        shouldFinishOnBack = true;
        // The picker opens as soon as setup runs; if the user cancels it, onActivityResult
        // finishes this screen while shouldFinishOnBack is true.
        openPhotoSelector();
        bindTeawormService();
        requestLocation();
        initEmojiPopup();
        emojiButton.setOnClickListener(new EmojiToggleClickListener(this));
    }

    //初始化表情面板
    private void initEmojiPopup() {
        // The popup is rooted at frameLayout and types into contentTxt; the four listeners follow
        // popup show and dismiss and soft keyboard open and close.
        emojiPopup = EmojiPopup.Builder.fromRootView(frameLayout).setOnEmojiPopupShownListener(new EmojiShownListener(this)).setOnSoftKeyboardOpenListener(new KeyboardOpenListener(this)).setOnEmojiPopupDismissListener(new EmojiDismissListener(this)).setOnSoftKeyboardCloseListener(new KeyboardCloseListener(this)).build(contentTxt);
    }


    @OnClick(R.id.keyboard_text)
    protected void onKeyboardClick() {
        ToastUtils.hideKeyboard(AddTalk2Activity.this, contentTxt.getWindowToken());
    }


    //打开图片选择器
    final void openPhotoSelector() {
        Bundle bundle = new Bundle();
        // Example: with 3 photos already held, the picker may select 9 - 3 = 6 more; with none
        // held, it may select 9.
        bundle.putInt("selectNumber", MAX_PHOTO_COUNT - photos.size());
        bundle.putBoolean("singleModel", false);
        readyGoForResult(PhotoSelectActivity.class, 103, bundle);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_speak;
    }

    @Override
    protected boolean isSwipeBack() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Photos handed in under "photos" are appended to the list rather than replacing it;
        // without that key the list stays as it was.
        if (extras.containsKey("photos")) {
            ArrayList<PhotoObject> photos = extras.getParcelableArrayList("photos");
            this.photos.addAll(photos);
        }
    }

    @Override
    protected LinearLayout getTopLayout() {
        return ButterKnife.findById(this, R.id.layout_addtalk_top);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch keys on requestCode & resultCode, so a case runs only when that bitwise AND
        // equals its value: LocationInfoActivity answers request 115 with result 115, and 115 &
        // 115 = 115. A RESULT_CANCELED (0) result ANDs to 0, which matches no case and is handled
        // after the switch.
        switch (requestCode & resultCode) {
            case 103:
                if (data != null) {
                    // New picks are appended to the photos already held; then the static selection
                    // lists on PhotoPickPresenter are emptied and the grid is redrawn.
                    ArrayList<PhotoObject> photos = data.getParcelableArrayListExtra("photos");
                    this.photos.addAll(photos);
                    PhotoPickPresenter.checkedPhotos.clear();
                    PhotoPickPresenter.currentPhotos.clear();
                    photoAdapter.notifyDataSetChanged();
                }
                break;
            case 105:
                if (data != null) {
                    // The returned list replaces tabs outright instead of merging with it.
                    tabs = data.getParcelableArrayListExtra("tabs");
                    if (tabs != null) {
                        // Joins tab texts with commas and no trailing comma: texts "tea" and "art"
                        // give "tea,art"; an empty list gives an empty label.
                        StringBuilder stringBuilder = new StringBuilder();
                        int size = tabs.size();
                        for (int i = 0; i < size; i++) {
                            if (i == size - 1) {
                                stringBuilder.append(tabs.get(i).getTabTxt());
                            } else {
                                stringBuilder.append(tabs.get(i).getTabTxt()).append(",");
                            }
                        }
                        tabsTxt.setText(stringBuilder.toString());
                    }
                }
                break;
            case 106:
                if (data != null) {
                    // No label changes here; reminds is only read by onSendClick and handed back
                    // to RemindListActivity in onRemindClick.
                    reminds = data.getParcelableArrayListExtra("reminds");
                }
                break;
            case 115:
                if (data != null) {
                    String location = data.getStringExtra("location");
                    // LocationInfoActivity returns an empty string for its no-location button; the
                    // label then shows the fixed text, while info still stores the empty value.
                    if (CommonUtils.isEmpty(location)) {
                        locationText.setText("不显示位置");
                    } else {
                        locationText.setText(location);
                    }
                    locationText.setTextColor(getResources().getColor(R.color.tab_text_checked));
                    this.location.setInfo(location);
                    // Text chosen on that screen carries no coordinates, so lat and lon are zeroed
                    // rather than kept from an earlier value.
                    this.location.setLat(0.0);
                    this.location.setLon(0.0);
                }
                break;
        }
        // Leaving the picker with RESULT_CANCELED for request 103 ends this screen; the static
        // picker selections are emptied first so they do not carry into a later pick.
        if (resultCode == RESULT_CANCELED && requestCode == 103) {
            if (shouldFinishOnBack) {
                PhotoPickPresenter.checkedPhotos.clear();
                PhotoPickPresenter.currentPhotos.clear();
                finish();
            }
        }
    }

    @OnTextChanged(R.id.edit_txt_content)
    protected void onContextTextChange() {
        // The submit button is activated only with at least one photo and non-empty text: 2 photos
        // with "hi" activates it, while 0 photos leaves it inactive whatever the text.
        if (photos.size() > 0) {
            if (contentTxt.getText().toString().length() > 0) {
                submitBtn.setActivated(true);
            } else {
                submitBtn.setActivated(false);
            }
        }else{
            submitBtn.setActivated(false);
        }
    }

    @OnClick(R.id.imgbtn_cancel)
    protected void onCancelClick() {
        // Returns early on a rapid repeat tap, as the other click handlers here also do, so one
        // tap opens only one dialog.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        SelectAlertDialog selectAlertDialog = new SelectAlertDialog(this, false);
        // Discarding needs confirmation; DiscardDialogListener, built with this activity, receives
        // the chosen button.
        selectAlertDialog.setCancelTxt("取消").setSelectTxt("确定").setInfoTxtString(getString(R.string.dialog_cancel_addtalk)).setDialogInterface(new DiscardDialogListener(this));
        selectAlertDialog.show();
    }

    @Override
    protected void onBackMenuPressed() {
        // The top bar back action goes through the same discard confirmation as the cancel button.
        onCancelClick();
    }

    @OnClick(R.id.btn_submit)
    protected void onSendClick() {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        // Checks run photos first, then text; the first failure shows a toast and sends nothing,
        // and the loading dialog appears only after both pass.
        if (photos == null || photos.size() == 0) {
            ToastUtils.showToast("请选择图片");
            return;
        }
        if (CommonUtils.isEmpty(contentTxt.getText().toString())) {
            ToastUtils.showToast("请输入说说内容");
            return;
        }
        AddTalk2Activity.this.showDialogLoading("", false);
        ApiClient client = new ApiClient();
        final JSONObject json = new JSONObject();
        int size = tabs.size();
        StringBuilder builder1 = new StringBuilder();
        StringBuilder builder2 = new StringBuilder();
        // Tab ids and texts are joined in parallel, so position n in markIds names the same tab as
        // position n in markNames: tabs (1, tea) and (2, art) give "1,2" and "tea,art".
        for (int n = 0; n < size; n++) {
            TabObject tab = tabs.get(n);
            builder1.append(tab.getTabId());
            builder2.append(tab.getTabTxt());
            if (n != size - 1) {
                builder1.append(",");
                builder2.append(",");
            }
        }
        int size2 = reminds.size();
        StringBuilder builder = new StringBuilder();
        // Remind uids are joined the same way: uids 7 and 9 give "7,9".
        for (int n = 0; n < size2; n++) {
            RemindObject remind = reminds.get(n);
            builder.append(remind.getUid());
            if (n != size2 - 1) {
                builder.append(",");
            }
        }
        String content = contentTxt.getText().toString();
        try {
            json.put("token", TeawormApplication.getInstance().getToken());
            // For no tabs or reminds the size checks put "", which equals what an empty builder
            // would give.
            json.put("markIds", size == 0 ? "" : builder1.toString());
            json.put("markNames", size == 0 ? "" : builder2.toString());
            json.put("content", content);
            json.put("uids", size2 == 0 ? "" : builder.toString());
            // Only the photo count goes into this JSON body, not the photos list itself.
            json.put("imgCount", photos.size());
            json.put("position", location.getInfo());
            json.put("lgt", location.getLon());
            json.put("lat", location.getLat());
        } catch (JSONException e) {
            // A JSONException is only logged; the request below is still sent with whatever fields
            // were put before it.
            e.printStackTrace();
        }
        client.sendJsonWithCallback(ApiConfig.publishTalkPath, json, new AddTalkUploadCallback(this));
    }

    @OnClick(R.id.layout_tab)
    protected void onTabSelectClick(View view) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        final Bundle bundle = new Bundle();
        // The current tabs are passed as "tabList" so the selection screen starts from them; its
        // answer comes back under request 105.
        bundle.putParcelableArrayList("tabList", tabs);
        readyGoForResult(TabSelectActivity.class, 105, bundle);
    }

    @OnClick(R.id.layout_remind)
    protected void onRemindClick(View view) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        final Bundle bundle = new Bundle();
        // The current reminds are passed as "referList"; the answer comes back under request 106
        // and replaces reminds.
        bundle.putParcelableArrayList("referList", reminds);
        readyGoForResult(RemindListActivity.class, 106, bundle);
    }


    @Override
    protected void onDestroy() {
        // Releases what initPhotoView set up: the service binding, and the callback held by the
        // LocationHelper singleton, whose listener was built with this activity.
        super.onDestroy();
        unbindTeawormService();
        LocationHelper.getInstance().clearCallback();
    }


    private void bindTeawormService(){
        Intent intent = new Intent(this,TeawormService.class);
        // BIND_AUTO_CREATE starts the service if it is not already running, and serviceConnection
        // receives the binding.
        bindService(intent,serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void unbindTeawormService(){
        this.unbindService(serviceConnection);
    }

    private void requestLocation(){
        // Shows the fetching text first, then asks LocationHelper with MAX_LOCATION_RETRIES (6) as
        // the retry limit; answers go to AddTalkLocationListener.
        locationText.setText(getString(R.string.txt_get_location));
        LocationHelper.getInstance().requestLocation(new AddTalkLocationListener(this), MAX_LOCATION_RETRIES);
    }

    @OnClick(R.id.layout_location)
    protected void onLocationClick() {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        // Opens the location screen with an empty bundle; its answer returns under request 115 and
        // is applied in onActivityResult.
        readyGoForResult(LocationInfoActivity.class, 115, bundle);
    }

}
