/*
 * Binds FreeAgreementActivity's title text and web view to its fields and routes debounced
 * back-button clicks to toFinish along with the clicked view. unbind clears the two fields; the
 * back view has no field.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.teaworm.R;

public class FreeAgreementActivity$$ViewBinder<T extends com.dordelio.teaworm.ui.activity.settled.FreeAgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'topTitleTxt'");
    target.topTitleTxt = finder.castView(view, R.id.text_title, "field 'topTitleTxt'");
    view = finder.findRequiredView(source, R.id.web_level_declare, "field 'serveDeclare'");
    target.serveDeclare = finder.castView(view, R.id.web_level_declare, "field 'serveDeclare'");
    view = finder.findRequiredView(source, R.id.imgbtn_back, "method 'toFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        // The clicked view is passed through because toFinish takes a View parameter.
        target.toFinish(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.topTitleTxt = null;
    target.serveDeclare = null;
  }
}
