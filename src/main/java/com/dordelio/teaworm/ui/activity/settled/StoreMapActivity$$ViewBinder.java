/*
 * Binds StoreMapActivity's back button, sign button and map view into its fields. Clicks on the
 * two buttons go through StoreMapBackListener and StoreMapSignListener, and unbind nulls the three
 * fields. findRequiredView throws if any id is missing from the layout.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.amap.api.maps2d.MapView;
import com.dordelio.teaworm.R;

public class StoreMapActivity$$ViewBinder<T extends StoreMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.back_imgbtn, "field 'mBackImg' and method 'onBackClick'");
    target.mBackImg = finder.castView(view, R.id.back_imgbtn, "field 'mBackImg'");
    view.setOnClickListener(new StoreMapBackListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_sign, "field 'mSignBtn' and method 'onSignClick'");
    target.mSignBtn = finder.castView(view, R.id.btn_sign, "field 'mSignBtn'");
    view.setOnClickListener(new StoreMapSignListener(this, target));
    // The map view gets no listener here; the activity forwards its lifecycle calls to it instead.
    view = finder.findRequiredView(source, R.id.map_store, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map_store, "field 'mMapView'");
  }

  @Override public void unbind(T target) {
    target.mBackImg = null;
    target.mSignBtn = null;
    target.mMapView = null;
  }
}
