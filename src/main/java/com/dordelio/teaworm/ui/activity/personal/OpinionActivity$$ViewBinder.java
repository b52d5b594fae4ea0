/*
 * Connects OpinionActivity's fields to views found by id in the source, and hooks the text box,
 * submit button and back button to listener objects built with this binder and the target. bind
 * must run before the activity touches those fields, and unbind clears them so the activity stops
 * holding the views.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

public class OpinionActivity$$ViewBinder<T extends OpinionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description goes into ButterKnife's error if the id is missing, so a layout
    // without this view fails at bind time.
    view = finder.findRequiredView(source, R.id.text_title, "field 'topTitleTxt'");
    target.topTitleTxt = finder.castView(view, R.id.text_title, "field 'topTitleTxt'");
    view = finder.findRequiredView(source, R.id.edt_opinion_write, "field 'opinionWriteEdt' and method 'onEditTextChange'");
    target.opinionWriteEdt = finder.castView(view, R.id.edt_opinion_write, "field 'opinionWriteEdt'");
    ((TextView) view).addTextChangedListener(new OpinionTextWatcher(this, target));
    view = finder.findRequiredView(source, R.id.txt_opinion_info, "field 'opinionInfoTxt'");
    target.opinionInfoTxt = finder.castView(view, R.id.txt_opinion_info, "field 'opinionInfoTxt'");
    view = finder.findRequiredView(source, R.id.btn_opinion_submit, "field 'opinionSubmitBtn' and method 'toSubmitOpinion'");
    target.opinionSubmitBtn = finder.castView(view, R.id.btn_opinion_submit, "field 'opinionSubmitBtn'");
    view.setOnClickListener(new OpinionSubmitClickListener(this, target));
    // The back button is found only to attach its listener and is never stored, so unbind has
    // nothing of it to clear.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "method 'toFinish'");
    view.setOnClickListener(new OpinionFinishClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.topTitleTxt = null;
    target.opinionWriteEdt = null;
    target.opinionInfoTxt = null;
    target.opinionSubmitBtn = null;
  }
}
