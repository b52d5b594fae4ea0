/*
 * Receives location results for AddTalk2Activity and acts only on requests tagged with type 6,
 * merely logging every other type. On success it formats city, district and street, plus the
 * street number when present, into one line. It shows that line in locationText and stores the
 * same text and the coordinates in the activity's location object. It also switches the label to
 * the checked colour. On error it shows the error text in the error colour and, for code 12, also
 * toasts the no_permission_gps message.
 */
package com.dordelio.teaworm.ui.activity.circle;

import com.amap.api.location.AMapLocation;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.utils.LocationHelper;
import com.dordelio.teaworm.utils.ToastUtils;

class AddTalkLocationListener implements LocationHelper.LocationCallback {
    final AddTalk2Activity activity;

    AddTalkLocationListener(AddTalk2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationSuccess(AMapLocation aMapLocation, String address, int type) {
        Logger.i("AddTalk2Activity>onLocationSuccess>type" + type);
        // Parts are joined by commas but the street number is appended directly, e.g. city "X",
        // district "Y", street "Z" and number "5" give "X,Y,Z5"; an empty number gives "X,Y,Z".
        if (type == 6) {
            String streetNum = aMapLocation.getStreetNum();
            StringBuilder sb = new StringBuilder();
            sb.append(aMapLocation.getCity() + ",");
            sb.append(aMapLocation.getDistrict() + ",");
            sb.append(aMapLocation.getStreet());
            if (!CommonUtils.isEmpty(streetNum)) {
                sb.append(streetNum);
            }
            activity.locationText.setText(sb.toString());
            activity.location.setInfo(sb.toString());
            activity.location.setLat(aMapLocation.getLatitude());
            activity.location.setLon(aMapLocation.getLongitude());
            activity.locationText.setTextColor(activity.getResources().getColor(R.color.tab_text_checked));
        }
    }

    @Override
    public void onLocationError(int code, int type) {
        Logger.i("AddTalk2Activity>onLocationError>type" + type);
        if (type == 6) {
            // Only code 12 adds the toast; any other error code just changes the label text and
            // colour.
            if (code == 12) {
                ToastUtils.showToast(activity.getString(R.string.no_permission_gps), true);
            }
            activity.locationText.setText(activity.getString(R.string.txt_location_error));
            activity.locationText.setTextColor(activity.getResources().getColor(R.color.text_location_error));
        }
    }
}
