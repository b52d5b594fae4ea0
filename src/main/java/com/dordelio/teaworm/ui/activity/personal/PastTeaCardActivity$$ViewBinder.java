/*
 * Connects PastTeaCardActivity's title, subtitle, card list, refresh layout and empty-text fields
 * to views found by id. It also wires the top image to a click listener built with this binder and
 * the target. unbind nulls the five fields that bind set, so the activity stops holding those
 * views.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

public class PastTeaCardActivity$$ViewBinder<T extends PastTeaCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each quoted description ends up in ButterKnife's error when the id is absent from the
    // source, naming the field that could not be bound.
    view = finder.findRequiredView(source, R.id.txt_top_title, "field 'topTitleTxt'");
    target.topTitleTxt = finder.castView(view, R.id.txt_top_title, "field 'topTitleTxt'");
    view = finder.findRequiredView(source, R.id.txt_top_text, "field 'topTextTxt'");
    target.topTextTxt = finder.castView(view, R.id.txt_top_text, "field 'topTextTxt'");
    view = finder.findRequiredView(source, R.id.list_teacard, "field 'teacardList'");
    target.teacardList = finder.castView(view, R.id.list_teacard, "field 'teacardList'");
    view = finder.findRequiredView(source, R.id.bga_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.bga_layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.txt_empty, "field 'emptyTxt'");
    target.emptyTxt = finder.castView(view, R.id.txt_empty, "field 'emptyTxt'");
    // The top image is not kept in a field. It is found only to attach the listener, so unbind
    // leaves it alone.
    view = finder.findRequiredView(source, R.id.img_top_img, "method 'toFinish'");
    view.setOnClickListener(new PastTeaCardFinishClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.topTitleTxt = null;
    target.topTextTxt = null;
    target.teacardList = null;
    target.layout = null;
    target.emptyTxt = null;
  }
}
