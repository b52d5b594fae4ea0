/*
 * Attaches TabSelectActivity's title text, submit button and tab grid to its fields, and gives the
 * submit and back buttons click listeners built from this binder and target. unbind nulls the
 * three fields again but keeps the listeners.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

public class TabSelectActivity$$ViewBinder<T extends TabSelectActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.text_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'submitBtn' and method 'onSubmitClick'");
    target.submitBtn = finder.castView(view, R.id.btn_submit, "field 'submitBtn'");
    // The view stored as submitBtn also gets the listener, so one lookup covers both the field and
    // the handler.
    view.setOnClickListener(new TabSelectSubmitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.grid_tabs, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_tabs, "field 'gridView'");
    // imgbtn_back is only looked up to attach a listener and is never stored, so unbind skips it.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "method 'onBackClick'");
    view.setOnClickListener(new TabSelectBackClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.submitBtn = null;
    target.gridView = null;
  }
}
