package com.dordelio.teaworm.ui.activity.circle;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.TeawormService;
import com.dordelio.teaworm.entity.PhotoObject;
import com.dordelio.teaworm.entity.RemindObject;
import com.dordelio.teaworm.entity.TabObject;
import com.dordelio.teaworm.photo.selection.SelectionCache;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.widgets.alertdialog.SelectAlertDialog;
import com.dordelio.teaworm.ui.adapter.PhotoAdapter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiUrls;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 茶圈发布说说界面
 */
public class AddTalkActivity extends BaseActivity {

    public static final int MAX_PHOTO_COUNT = 9;

    @Bind(R.id.txt_addTalk)
    protected TextView addTalkTxt;
    @Bind(R.id.gridview_photo)
    protected GridView photoGridview;
    @Bind(R.id.edit_txt_content)
    protected EditText contentTxt;
    @Bind(R.id.btn_submit)
    protected Button submitBtn;
    @Bind(R.id.txt_remind)
    protected TextView remindTxt;
    @Bind(R.id.txt_tabs)
    protected TextView tabsTxt;

    PhotoAdapter photoAdapter;
    TeawormService teawormService;
    // finish when the photo picker is cancelled
    boolean exitOnCancel = true;

    ArrayList<PhotoObject> photos = new ArrayList<>();
    private ArrayList<TabObject> tabs = new ArrayList<>();
    private ArrayList<RemindObject> reminds = new ArrayList<>();
    private ServiceConnection serviceConnection = new TeawormServiceConnection(this);

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_speak;
    }

    @Override
    protected void initViewsAndEvents() {
        ToastUtils.applyTypeface(this, submitBtn);
        ToastUtils.applyTypeface(this, addTalkTxt);
        photoAdapter = new PhotoAdapter(photos, this, getmScreenWidth(), new PhotoAddCallback(this), new PhotoRemoveCallback(this));
        photoGridview.setAdapter(photoAdapter);
        exitOnCancel = true;
        openPhotoPicker();
        bindTalkService();
    }

    /**
     * open photos picker
     */
    final void openPhotoPicker() {
        Bundle bundle = new Bundle();
        bundle.putInt("selectNumber", MAX_PHOTO_COUNT - photos.size());
        bundle.putBoolean("singleModel", false);
        readyGoForResult(PhotoSelectActivity.class, 103, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode & resultCode) {
            case 103:
                if (data != null) {
                    ArrayList<PhotoObject> tempPhotos = data.getParcelableArrayListExtra("photos");
                    photos.addAll(tempPhotos);
                    SelectionCache.selectedPhotos.clear();
                    SelectionCache.selectedPaths.clear();
                    photoAdapter.notifyDataSetChanged();
                }
                break;
            case 105:
                if (data != null) {
                    tabs = data.getParcelableArrayListExtra("tabs");
                    if (tabs != null) {
                        StringBuilder tx = new StringBuilder();
                        for (int i = 0, len = tabs.size(); i < len; i++) {
                            if (i == len - 1) {
                                tx.append(tabs.get(i).getTabTxt());
                            } else {
                                tx.append(tabs.get(i).getTabTxt()).append(",");
                            }
                        }
                        tabsTxt.setText(tx.toString());
                    }
                }
                break;
            case 106:
                if (data != null) {
                    reminds = data.getParcelableArrayListExtra("reminds");
                }
                break;
        }
        if (resultCode == RESULT_CANCELED && requestCode == 103 && exitOnCancel) {
            SelectionCache.selectedPhotos.clear();
            SelectionCache.selectedPaths.clear();
            finish();
        }
    }

    @OnTextChanged(value = R.id.edit_txt_content, callback = OnTextChanged.Callback.TEXT_CHANGED)
    protected void onContextTextChange() {
        if (photos.size() > 0) {
            if (contentTxt.getText().toString().length() > 0) {
                submitBtn.setEnabled(true);
            } else {
                submitBtn.setEnabled(false);
            }
        } else {
            submitBtn.setEnabled(false);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("photos")) {
            ArrayList<PhotoObject> tempPhotos = extras.getParcelableArrayList("photos");
            photos.addAll(tempPhotos);
        }
    }

    @OnClick(R.id.imgbtn_cancel)
    protected void onCancelClick() {
        if (!CommonUtils.isFastDoubleClick()) {
            final SelectAlertDialog dialog = new SelectAlertDialog(this, true);
            dialog.setCancelTxt("取消").setSelectTxt("确认").setInfoTxtString(getString(R.string.dialog_cancel_addtalk))
                    .setDialogInterface(new CancelDialogListener(this));
            dialog.show();
        }
    }

    @Override
    protected void onBackMenuPressed() {
        this.onCancelClick();
    }

    @OnClick(R.id.btn_submit)
    protected void onSendClick() {
        if (!CommonUtils.isFastDoubleClick()) {
            showLoadingDialog("", false);
            //commit data
            ApiClient httpHelper = new ApiClient();
            JSONObject jsonObject = new JSONObject();

            int tabSize = tabs.size();
            StringBuilder ids = new StringBuilder(), txts = new StringBuilder();
            TabObject tab;
            for (int i = 0; i < tabSize; i++) {
                tab = tabs.get(i);
                ids.append(tab.getTabId());
                txts.append(tab.getTabTxt());
                if (i != tabSize - 1) {
                    ids.append(",");
                    txts.append(",");
                }
            }

            StringBuilder uids = new StringBuilder();
            int remindSize = reminds.size();
            for (int i = 0; i < remindSize; i++) {
                uids.append(reminds.get(i).getUid());
                if (i != remindSize - 1) {
                    uids.append(",");
                }
            }

            String content = contentTxt.getText().toString();
            try {
                //put导致的可能出现的异常
                jsonObject.put("token", TeawormApplication.getInstance().getToken());
                jsonObject.put("markIds", tabSize == 0 ? "" : ids.toString());
                jsonObject.put("markNames", tabSize == 0 ? "" : txts.toString());
                jsonObject.put("content", content);
                jsonObject.put("uids", remindSize == 0 ? "" : uids.toString());
                jsonObject.put("imgCount", this.photos.size());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            httpHelper.sendJsonWithCallback(ApiUrls.ADD_TALK, jsonObject, new SendResultCallback(this));
        }
    }

    @OnClick(R.id.layout_tab)
    protected void onTabSelectClick(final View view) {
        if (!CommonUtils.isFastDoubleClick()) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("tabList", tabs);
            readyGoForResult(TabSelectActivity.class, 105, bundle);
        }
    }

    @OnClick(R.id.layout_remind)
    protected void onRemindClick(final View view) {
        if (!CommonUtils.isFastDoubleClick()) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("referList", reminds);
            readyGoForResult(RemindListActivity.class, 106, bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindTalkService();
    }

    private void bindTalkService() {
        Intent service = new Intent(this, TeawormService.class);
        bindService(service, serviceConnection, BIND_AUTO_CREATE);
    }

    private void unbindTalkService() {
        unbindService(serviceConnection);
    }

    @Override
    protected LinearLayout getTopLayout() {
        return (LinearLayout) ButterKnife.findById(this, R.id.layout_addtalk_top);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //点击空白处键盘消失
                View v = getCurrentFocus();
                if (null != v) {
                    ToastUtils.hideKeyboard(this, v.getWindowToken());
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
