/*
 * Binds the title TextView of the AdActivity layout into the activity's titleTxt field, failing if
 * the view is missing, and clears it again on unbind.
 */
package com.dordelio.teaworm.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

public class AdActivity$$ViewBinder<T extends AdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
  }

  @Override public void unbind(T target) {
    target.titleTxt = null;
  }
}
