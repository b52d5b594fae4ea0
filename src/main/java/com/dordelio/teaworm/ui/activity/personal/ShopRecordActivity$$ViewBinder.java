/*
 * Attaches a ShopRecordActivity to its layout. bind stores five required views into their fields:
 * two image buttons, the title text, the refresh layout and the list. The two buttons also get
 * listeners that lead to toFinish and toCall. unbind nulls all five fields, so the activity must
 * not touch them after that.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

public class ShopRecordActivity$$ViewBinder<T extends com.dordelio.teaworm.ui.activity.personal.ShopRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // On this screen btn_message acts as the back button (finishImg, toFinish) and btn_add as the
    // call button (callImg, toCall), so the view ids do not match the roles they play here.
    view = finder.findRequiredView(source, R.id.btn_message, "field 'finishImg' and method 'toFinish'");
    target.finishImg = finder.castView(view, R.id.btn_message, "field 'finishImg'");
    view.setOnClickListener(new ShopRecordFinishClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.txt_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'callImg' and method 'toCall'");
    target.callImg = finder.castView(view, R.id.btn_add, "field 'callImg'");
    view.setOnClickListener(new ShopRecordCallClickListener(this, target));
    // The refresh layout and the list are bound as fields only; scrolling and refresh are wired by
    // the activity, not here.
    view = finder.findRequiredView(source, R.id.bga_shop_record, "field 'shopRecordBga'");
    target.shopRecordBga = finder.castView(view, R.id.bga_shop_record, "field 'shopRecordBga'");
    view = finder.findRequiredView(source, R.id.list_shop_record, "field 'shopRecordList'");
    target.shopRecordList = finder.castView(view, R.id.list_shop_record, "field 'shopRecordList'");
  }

  @Override public void unbind(T target) {
    target.finishImg = null;
    target.titleTxt = null;
    target.callImg = null;
    target.shopRecordBga = null;
    target.shopRecordList = null;
  }
}
