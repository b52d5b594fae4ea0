/*
 * Binds MapActivity's views from the layout and attaches its click handlers. bind looks up each
 * required view by id, casts it to the field's type, and wires the navigation, location and back
 * buttons to debouncing listeners that call the activity. unbind nulls the four view fields so the
 * activity stops holding them.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.amap.api.maps2d.MapView;
import com.dordelio.teaworm.R;

public class MapActivity$$ViewBinder<T extends MapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mapView = (MapView) finder.castView((View) finder.findRequiredView(source, R.id.baidu_map, "field 'mapView'"), R.id.baidu_map, "field 'mapView'");
    target.linearLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.detail_layout, "field 'linearLayout'"), R.id.detail_layout, "field 'linearLayout'");
    // One lookup serves both the field and the click handler; the description string goes into the
    // error raised when the id is missing from the layout.
    View view = (View) finder.findRequiredView(source, R.id.navigation_btn, "field 'navigationText' and method 'onNavigationClick'");
    target.navigationText = (ImageView) finder.castView(view, R.id.navigation_btn, "field 'navigationText'");
    view.setOnClickListener(new MapNavigationClickListener(this, target));
    View view2 = (View) finder.findRequiredView(source, R.id.location_btn, "field 'locationBtn' and method 'startLocation'");
    target.locationBtn = (ImageButton) finder.castView(view2, R.id.location_btn, "field 'locationBtn'");
    view2.setOnClickListener(new MapLocationClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.back_imgbtn, "method 'onBackClick'"))
        .setOnClickListener(new MapBackClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mapView = null;
    target.linearLayout = null;
    target.navigationText = null;
    target.locationBtn = null;
  }
}
