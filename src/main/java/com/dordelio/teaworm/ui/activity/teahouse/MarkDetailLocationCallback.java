/*
 * Turns the current location from LocationHelper into a route to the shop held in activity.market.
 * Results for other request codes are ignored. For code 7, the loading dialog closes first; the
 * route then opens either in the installed map app or in a web map. A location error shows a retry
 * toast instead.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.content.Intent;
import android.net.Uri;

import com.amap.api.location.AMapLocation;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.utils.LocationHelper;
import com.dordelio.teaworm.utils.ToastUtils;

class MarkDetailLocationCallback implements LocationHelper.LocationCallback {
  final MarkDetailActivity activity;

  MarkDetailLocationCallback(MarkDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLocationSuccess(AMapLocation location, String district, int requestCode) {
    Logger.i("MarkDetailActivity>onLocationSuccess>type" + requestCode);
    if (requestCode == 7) {
      activity.showDiadlogDismiss();
      if (ToastUtils.isAmapInstalled(activity.getApplicationContext())) {
        // The app route starts at the current position and ends at the market's latitude and
        // longitude, labelled with the shop name.
        String url = "androidamap://route?sourceApplication=softname&slat=" + location.getLatitude() + "&slon=" + location.getLongitude() +
                "&sname=我&dlat=" + activity.market.getLat() + "&dlon=" + activity.market.getLng() + "&dname=" + activity.market.getTmName() + "&dev=0&m=0&t=2";
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setPackage("com.autonavi.minimap");
        activity.startActivity(intent);
      } else {
        // The fallback opens a web route page, with both points as lat,lng pairs, in whatever app
        // handles the VIEW intent.
        String url = "http://m.amap.com/?from=" + location.getLatitude() + "," + location.getLongitude() + "(from)&to=" + activity.market.getLat() + "," + activity.market.getLng() + "(to)&type=0&opt=0";
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        activity.startActivity(intent);
      }
    }
  }

  @Override
  public void onLocationError(int errorType, int requestCode) {
    Logger.i("MarkDetailActivity>onLocationError>type" + requestCode);
    if (requestCode == 7) {
      activity.showDiadlogDismiss();
      ToastUtils.show("定位失败，请重试！");
    }
  }
}
