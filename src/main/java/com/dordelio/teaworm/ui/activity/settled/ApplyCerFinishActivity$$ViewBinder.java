/*
 * Wires ApplyCerFinishActivity's views once its layout exists. The title, image, message and skip
 * button are looked up by id and cast into their fields. The skip button and the back image button
 * get click listeners built from this binder and the target. unbind nulls the four view fields so
 * no view references outlive the layout.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

public class ApplyCerFinishActivity$$ViewBinder<T extends ApplyCerFinishActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.text_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.img_apply, "field 'applyImg'");
    target.applyImg = finder.castView(view, R.id.img_apply, "field 'applyImg'");
    view = finder.findRequiredView(source, R.id.txt_apply, "field 'applyTxt'");
    target.applyTxt = finder.castView(view, R.id.txt_apply, "field 'applyTxt'");
    // findRequiredView fails with this description if the id is missing, so the layout must
    // contain btn_skip and the other ids.
    view = finder.findRequiredView(source, R.id.btn_skip, "field 'skipBtn' and method 'toSkipMain'");
    target.skipBtn = finder.castView(view, R.id.btn_skip, "field 'skipBtn'");
    view.setOnClickListener(new ApplyCerSkipListener(this, target));
    view = finder.findRequiredView(source, R.id.imgbtn_back, "method 'toFinish'");
    view.setOnClickListener(new ApplyCerFinishListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.titleTxt = null;
    target.applyImg = null;
    target.applyTxt = null;
    target.skipBtn = null;
  }
}
