/*
 * Attaches a PhotoTailorActivity to its layout by storing the clip layout into its field and
 * hooking click listeners onto the back and submit buttons, each looked up as a required view;
 * unbind clears only clipLayout.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

public class PhotoTailorActivity$$ViewBinder<T extends com.dordelio.teaworm.ui.activity.personal.PhotoTailorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.clipImageLayout, "field 'clipLayout'");
    target.clipLayout = finder.castView(view, R.id.clipImageLayout, "field 'clipLayout'");
    view = finder.findRequiredView(source, R.id.imgbtn_back, "method 'onFinish'");
    view.setOnClickListener(new PhotoTailorFinishClickListener(this, target));
    // The submit button is not kept in any field; only its listener, which leads to onSubmitClick,
    // stays attached.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClick'");
    view.setOnClickListener(new PhotoTailorSubmitClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.clipLayout = null;
  }
}
