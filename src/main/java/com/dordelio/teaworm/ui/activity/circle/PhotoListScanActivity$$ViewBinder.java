/*
 * Binds PhotoListScanActivity's views and click handlers for ButterKnife. bind looks up each
 * required view in source, casts it into the activity's field, and attaches debouncing listeners
 * that call onSubmit, onBackClick and onCheckClick. unbind nulls the four view fields so the
 * activity no longer holds those views; the listeners stay on the views.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.teaworm.R;

public class PhotoListScanActivity$$ViewBinder<T extends com.dordelio.teaworm.ui.activity.circle.PhotoListScanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source; the description string only names
    // the field or method in that failure message.
    view = finder.findRequiredView(source, R.id.txt_load_info, "field 'loadInfoTxt'");
    target.loadInfoTxt = finder.castView(view, R.id.txt_load_info, "field 'loadInfoTxt'");
    // One lookup serves both the submitBtn field and the onSubmit listener, so the cast and the
    // listener act on the same view.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'submitBtn' and method 'onSubmit'");
    target.submitBtn = finder.castView(view, R.id.btn_submit, "field 'submitBtn'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on submit
    // reaches onSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = finder.findRequiredView(source, R.id.view_pager_imgs, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager_imgs, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.img_check, "field 'checkImg'");
    target.checkImg = finder.castView(view, R.id.img_check, "field 'checkImg'");
    // image_back and layout_select only get listeners and no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.image_back, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_select, "method 'onCheckClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCheckClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.loadInfoTxt = null;
    target.submitBtn = null;
    target.viewPager = null;
    target.checkImg = null;
  }
}
