/*
 * Wires an AboutActivity to its layout for ButterKnife. bind looks up two text views and three
 * clickable rows inside source and stores the text views in the activity's fields. It routes each
 * row's clicks to the matching activity method, and unbind clears the two fields again.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.teaworm.R;

public class AboutActivity$$ViewBinder<T extends com.dordelio.teaworm.ui.activity.personal.AboutActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // is not the field's type, so a layout change that drops or retypes these ids fails at bind
    // time.
    view = finder.findRequiredView(source, R.id.text_title, "field 'topTitleTxt'");
    target.topTitleTxt = finder.castView(view, R.id.text_title, "field 'topTitleTxt'");
    view = finder.findRequiredView(source, R.id.app_number, "field 'numberText'");
    target.numberText = finder.castView(view, R.id.app_number, "field 'numberText'");
    view = finder.findRequiredView(source, R.id.layout1, "method 'toGuide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.toGuide(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout2, "method 'toServe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.toServe(view);
      }
    });
    view = finder.findRequiredView(source, R.id.imgbtn_back, "method 'onFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.onFinish(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.topTitleTxt = null;
    target.numberText = null;
  }
}
