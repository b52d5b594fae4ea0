/*
 * Lets the user enter a store's street address and mark its location on a map, then returns both
 * to the caller. Extras prefill the city and street, and also a location when both lat and lon are
 * present. onSignClick opens StoreMapActivity with request code 118, and onActivityResult takes
 * the chosen coordinates back. onConfirmClick checks the street and location, then returns them as
 * strings with result code 119.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps2d.model.LatLng;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.widgets.alertdialog.ConfirmDialog;
import com.dordelio.teaworm.ui.base.BaseActivity;

public class StoreAddressActivity extends BaseActivity {
    private final String tag = "StoreAddressActivity" ;
    @Bind(R.id.title_txt)
    protected TextView titleText;
    @Bind(R.id.btn_submit_prove)
    protected Button confirmBtn;
    @Bind(R.id.txt_city_address)
    protected TextView mAddressText;
    @Bind(R.id.edit_location)
    protected EditText  mLocationEdit ;
    @Bind(R.id.btn_sign)
    protected Button mButton ;



    private String  address="" ;
    private String  cityName="" ;

    private String street="";

    /**
     * Null until a location arrives, either from the extras or from the map. onConfirmClick will
     * not finish while it is null.
     */
    private LatLng  location ;

    @Override
    protected void initViewsAndEvents() {
        titleText.setText("门店地址");
        mAddressText.setText(address);
        // Activated is only a drawable state. It marks the button as ready but does not block
        // taps, which onConfirmClick validates on its own.
        confirmBtn.setActivated(false);
        if (!CommonUtils.isEmpty(street)){
            mLocationEdit.setText(street);
            // Moves the cursor to the end of the prefilled street, for example position 12 for a
            // 12-character street.
            mLocationEdit.setSelection(street.length());
        }


        if (null != location){
            mButton.setBackgroundResource(R.drawable.bg_btn_address_2);
            mButton.setText("已标记");
            confirmBtn.setActivated(true);

        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_store_address;
    }

    @OnClick(R.id.btn_sign)
    protected void onSignClick(){
        Bundle bundle = new Bundle() ;
        bundle.putString("cityName",cityName);
        bundle.putString("address",address);
        readyGoForResult(StoreMapActivity.class,118,bundle);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("cityName"))
            cityName = extras.getString("cityName");
        if (extras.containsKey("address"))
            address = extras.getString("address");
        if (extras.containsKey("street")){
            street = extras.getString("street");
        }
        // Lat and lon arrive as strings and are parsed as floats. Both keys must be present, or
        // location stays null.
        if (extras.containsKey("lat") && extras.containsKey("lon")){
            location = new LatLng(Float.valueOf(extras.getString("lat")),Float.valueOf(extras.getString("lon"))) ;
        }
    }

    @OnClick(R.id.back_imgbtn)
    protected void onBackClick(){
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // Only request 118 is handled. With non-null data the coordinates are read, defaulting
            // to 0.0 when a key is missing, and the mark button and confirm button are updated.
            case 118:if (null != data){
                mButton.setBackgroundResource(R.drawable.bg_btn_address_2);
                mButton.setText("已标记");
                double lat = data.getDoubleExtra("lat",0f);
                double lng = data.getDoubleExtra("lng",0f);

                location = new LatLng(lat,lng);
                confirmBtn.setActivated(true);


            }
                break;
        }
    }

    @OnClick(R.id.btn_submit_prove)
    protected void onConfirmClick(){
        String locStr = mLocationEdit.getText().toString();
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setBtnTxt("好的");
        // The street text is checked before the location, so an empty street is reported first
        // even when nothing is marked.
        if (CommonUtils.isEmpty(locStr)){
            dialog.setInfoTxt("请填写门店地址");
            dialog.show();
        }else if (null == location){
            dialog.setInfoTxt("请在地图上标记相应位置");
            dialog.show();
        }else {
            Intent intent = new Intent() ;
            intent.putExtra("address",locStr);
            // Coordinates are returned as strings, so a latitude of 30.5 becomes "30.5". This
            // matches the string lat and lon that getBundleExtras reads.
            intent.putExtra("lat",String.valueOf(location.latitude)) ;
            intent.putExtra("lon",String.valueOf(location.longitude)) ;
            setResult(119, intent);
            finish();
        }




    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
