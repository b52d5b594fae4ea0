/*
 * Binds StoreAddressActivity's title, confirm button, city address text, street edit field and
 * map-mark button to their fields. It sends debounced clicks on confirm, mark and back to
 * onConfirmClick, onSignClick and onBackClick. unbind clears the five fields; the back view has no
 * field.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.teaworm.R;

public class StoreAddressActivity$$ViewBinder<T extends com.dordelio.teaworm.ui.activity.settled.StoreAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_txt, "field 'titleText'");
    // btn_submit_prove is stored as confirmBtn and gets the confirm listener from the same lookup.
    view = finder.findRequiredView(source, R.id.btn_submit_prove, "field 'confirmBtn' and method 'onConfirmClick'");
    target.confirmBtn = finder.castView(view, R.id.btn_submit_prove, "field 'confirmBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onConfirmClick();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_city_address, "field 'mAddressText'");
    target.mAddressText = finder.castView(view, R.id.txt_city_address, "field 'mAddressText'");
    view = finder.findRequiredView(source, R.id.edit_location, "field 'mLocationEdit'");
    target.mLocationEdit = finder.castView(view, R.id.edit_location, "field 'mLocationEdit'");
    view = finder.findRequiredView(source, R.id.btn_sign, "field 'mButton' and method 'onSignClick'");
    // btn_sign becomes mButton, whose background and text change once a map location exists.
    target.mButton = finder.castView(view, R.id.btn_sign, "field 'mButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onSignClick();
      }
    });
    // Back is handled only through its listener.
    view = finder.findRequiredView(source, R.id.back_imgbtn, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onBackClick();
      }
    });
  }

  /**
   * Listeners stay attached; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.confirmBtn = null;
    target.mAddressText = null;
    target.mLocationEdit = null;
    target.mButton = null;
  }
}
