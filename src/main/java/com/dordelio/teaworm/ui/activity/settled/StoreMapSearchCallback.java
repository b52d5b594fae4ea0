/*
 * Reads a place search response and moves the store map's camera to the single result's location.
 * The response must have status 1, then a pois array with exactly one entry, then a two-part
 * location. Any other shape leaves the map unchanged, and JSON lookup failures are only printed.
 */
package com.dordelio.teaworm.ui.activity.settled;

import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class StoreMapSearchCallback implements RequestCallback {
  final StoreMapActivity activity;

  StoreMapSearchCallback(StoreMapActivity target) {
    this.activity = target;
  }

  @Override
  public void onResult(int responseCode, String msg, String requestTag, JSONObject response) {
    try {
      Logger.e(response.toString());
      if (response.getInt("status") == 1) {
        JSONArray job = response.getJSONArray("pois");
        // Zero or several matches are skipped, so only a single unambiguous hit moves the camera.
        if (job != null && job.length() == 1) {
          JSONObject json = job.getJSONObject(0);
          if (json != null) {
            // location is given as "longitude,latitude"
            String location = json.getString("location");
            String[] l = location.split(",");
            if (l.length == 2) {
              // LatLng takes latitude first, so the second part leads: "120.1,30.2" gives latitude
              // 30.2 and longitude 120.1, at zoom 13.
              CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(l[1]).doubleValue(), Double.valueOf(l[0]).doubleValue()), 13.0f);
              // The animation is skipped when the activity is already finishing.
              if (!this.activity.isFinishing()) {
                this.activity.mMapView.getMap().animateCamera(update);
              }
            }
          }
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Request errors are ignored, and the map stays where it is.
   */
  @Override
  public void onError(ApiClient.ErrorType errorType, String msg) {
  }
}
