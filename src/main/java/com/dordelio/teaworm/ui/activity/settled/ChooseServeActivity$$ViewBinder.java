/*
 * Connects ChooseServeActivity's layout to the activity. bind looks up each view by id in source,
 * stores the views that have fields on target, and attaches click listeners that forward to the
 * activity's handler methods. unbind clears only the eight field references, because views bound
 * just for clicks have no field. bind must run after the layout exists: every lookup is required
 * and fails with its description string if the id is missing.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.teaworm.R;

/**
 * T is bounded by the activity type, so the binder can assign its protected fields and call its
 * protected handlers directly from the same package.
 */
public class ChooseServeActivity$$ViewBinder<T extends com.dordelio.teaworm.ui.activity.settled.ChooseServeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup is paired with a cast to the field's declared type, and the description
    // text is what a failure message names.
    view = finder.findRequiredView(source, R.id.text_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.text_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.grid_tabs, "field 'tabsGrid'");
    target.tabsGrid = finder.castView(view, R.id.grid_tabs, "field 'tabsGrid'");
    // img_isParking is both stored and clickable, so one lookup serves the field and the listener.
    view = finder.findRequiredView(source, R.id.img_isParking, "field 'isParkingImg' and method 'toParking'");
    target.isParkingImg = finder.castView(view, R.id.img_isParking, "field 'isParkingImg'");
    // The listener is debounced, so rapid repeat taps do not reach toParking twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.toParking();
      }
    });
    view = finder.findRequiredView(source, R.id.img_isWifi, "field 'isWifiImg' and method 'toWifi'");
    target.isWifiImg = finder.castView(view, R.id.img_isWifi, "field 'isWifiImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.toWifi();
      }
    });
    view = finder.findRequiredView(source, R.id.img_isBusiness, "field 'isBusinessImg'");
    target.isBusinessImg = finder.castView(view, R.id.img_isBusiness, "field 'isBusinessImg'");
    view = finder.findRequiredView(source, R.id.img_isFree, "field 'isFreeImg'");
    target.isFreeImg = finder.castView(view, R.id.img_isFree, "field 'isFreeImg'");
    view = finder.findRequiredView(source, R.id.txt_isFree, "field 'isFreeTxt'");
    target.isFreeTxt = finder.castView(view, R.id.txt_isFree, "field 'isFreeTxt'");
    view = finder.findRequiredView(source, R.id.btn_submit_serve, "field 'submitServeBtn' and method 'toSubmit'");
    target.submitServeBtn = finder.castView(view, R.id.btn_submit_serve, "field 'submitServeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.toSubmit();
      }
    });
    // The views from here on have only click handlers and no fields, so each lookup result is used
    // just for setOnClickListener.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "method 'toFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.toFinish();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_user_agreement, "method 'toAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.toAgreement();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_business, "method 'isBusiness'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.isBusiness();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_free, "method 'isFree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.isFree();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.tabsGrid = null;
    target.isParkingImg = null;
    target.isWifiImg = null;
    target.isBusinessImg = null;
    target.isFreeImg = null;
    target.isFreeTxt = null;
    target.submitServeBtn = null;
  }
}
