/*
 * Screen for choosing the location text of a post, either from a history list or by typing up to
 * 30 characters. On start it shows a loading dialog and creates LocationHistoryPresenter with this
 * activity as its view. showHistory dismisses that dialog and fills the list. Confirming returns
 * the typed text, or the selected entry's text when nothing is typed. The no-location button
 * returns an empty string, but only after a confirmation dialog if an entry is selected.
 * returnLocation sends the answer in the "location" extra with result code 115 and closes the
 * screen.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.LocationHistoryObject;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.widgets.alertdialog.SelectAlertDialog;
import com.dordelio.teaworm.presenter2.LocationHistoryPresenter;
import com.dordelio.teaworm.ui.adapter.LocationHistoryAdapter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.IaddTalkView;

import java.util.ArrayList;

public class LocationInfoActivity extends BaseActivity implements IaddTalkView {

    @Bind(R.id.edit_add_location)
    protected EditText locationEdit;
    @Bind(R.id.list_history)
    protected ListView historyList;
    @Bind(R.id.text_title)
    protected TextView titleText;
    @Bind(R.id.txt_worm)
    protected TextView wormText;
    @Bind(R.id.layout_history)
    protected LinearLayout historyLayout;
    @Bind(R.id.btn_confirm)
    protected TextView confirmBtn;
    /**
     * Limit shared by the length filter and the remaining-characters counter.
     */
    private final int maxInputLength = 30;
    LocationHistoryPresenter presenter;
    LocationHistoryAdapter historyAdapter;
    private LocationHistoryObject selectedLocation;

    @Override
    protected void initViewsAndEvents() {
        titleText.setText(getString(R.string.title_location_distance));
        showDialogLoading("", false);
        locationEdit.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(maxInputLength)});
        historyAdapter = new LocationHistoryAdapter();
        historyList.setClickable(true);
        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(new LocationHistoryItemClickListener(this));  //item点击事件
        historyList.setOnItemLongClickListener(new LocationItemLongClickListener(this));   //item长按事件
        presenter = new LocationHistoryPresenter(this);
        presenter.initialized();
        presenter.showSuccess();
        // setFilters replaces the whole filter array, so from here on only a 30-character length
        // filter applies to locationEdit.
        locationEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_location_info;
    }

    @OnClick(R.id.imgbtn_back)
    protected void onBackClick(){
        finish();
    }

    //不显示位置信息
    @OnClick(R.id.btn_no_location)
    protected void OnNotDisplayLocation(){
        // With no entry selected, an empty location is returned at once; otherwise a confirmation
        // dialog comes first, and LocationClearDialogListener receives the choice.
        selectedLocation = historyAdapter.getSelectedLocation();
        if(selectedLocation == null){
            returnLocation("");
        }else{
            if (CommonUtils.isFastDoubleClick()) {
                return;
            }
            SelectAlertDialog selectAlertDialog = new SelectAlertDialog(this, false);
            selectAlertDialog.setCancelTxt("取消").setSelectTxt("确认").setInfoTxtString(getString(R.string.hint_not_display)).setDialogInterface(new LocationClearDialogListener(this));
            selectAlertDialog.show();
        }
    }

    @OnClick(R.id.btn_confirm)
    protected void onSubmitClick(){
        // A selection or typed text is required. Typed text takes precedence: typing "Harbor" with
        // entry "Park" selected returns "Harbor", while an empty box with "Park" selected returns
        // "Park".
        if(historyAdapter.getSelectedLocation() == null && CommonUtils.isEmpty(locationEdit.getText().toString())){
            ToastUtils.showToast("请选中位置信息或填写位置信息");
            return;
        }
        LocationHistoryObject historyObject = historyAdapter.getSelectedLocation();
        String newLocation = locationEdit.getText().toString();
        // Non-empty typed text is returned either way; it goes to presenter.showMessage only when
        // no entry is selected or it differs from the selected entry's info.
        if(!CommonUtils.isEmpty(newLocation)){
            if(historyObject == null || !historyObject.getInfo().equals(newLocation)){
                //输入位置信息与选中的位置信息不同，才提交
                presenter.showMessage(newLocation);
            }
        }else{
            newLocation = historyObject != null ? historyObject.getInfo() : "";
        }
        returnLocation(newLocation);
    }

    /**
     * Result code 115 is the number AddTalk2Activity uses as its request code, so its switch on
     * requestCode & resultCode computes 115 & 115 = 115 and reaches the location case.
     */
    final void returnLocation(String location){
        Intent data = new Intent();
        data.putExtra("location",location);
        setResult(115,data);
        finish();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
    }

    @OnTextChanged(R.id.edit_add_location)
    protected void onLocationTextChanage(){
        String locationStr = locationEdit.getText().toString();
        // Example: 12 characters typed leaves 30 - 12 = 18; the 30-character filter keeps the
        // count from going below 0.
        int remianChars = maxInputLength - locationStr.length();
        wormText.setText("还可以输入" + remianChars + "个字");
        // Confirm is activated whenever an entry is selected; otherwise it is activated only while
        // the box holds text.
        if(historyAdapter.getSelectedLocation() == null){
            if(locationStr.length() == 0){
                confirmBtn.setActivated(false);
            }else{
                confirmBtn.setActivated(true);
            }
        }else{
            confirmBtn.setActivated(true);
        }
    }

    @Override
    public void showHistory(ArrayList<LocationHistoryObject> locationHistories) {
        // Dismisses the loading dialog shown at start; a null or empty history hides the whole
        // history section instead of showing an empty list.
        showDiadlogDismiss();
        if (locationHistories == null || locationHistories.size() == 0) {
            historyLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
            this.historyAdapter.setLocations(locationHistories);
            this.historyAdapter.notifyDataSetChanged();
        }
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //点击之外的位置软件盘收回
        if(ev.getAction()==MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();//获得当前焦点
            if(v != null){
                ToastUtils.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
