/*
 * Attaches a SetActivity to its layout. bind stores the title text view and the cancel button into
 * their fields. It also attaches a click listener to each of seven views: cancel, clear, opinion,
 * update, about, connect and back. Every id must exist in source, or the lookup throws with the
 * given description. unbind clears only the two fields.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

public class SetActivity$$ViewBinder<T extends com.dordelio.teaworm.ui.activity.personal.SetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'topTitleTxt'");
    target.topTitleTxt = finder.castView(view, R.id.text_title, "field 'topTitleTxt'");
    // The cancel button is both a field and a click target, so the one view is cast into
    // setCancelBtn and then given its listener.
    view = finder.findRequiredView(source, R.id.btn_set_cancel, "field 'setCancelBtn' and method 'toCancel'");
    target.setCancelBtn = finder.castView(view, R.id.btn_set_cancel, "field 'setCancelBtn'");
    view.setOnClickListener(new SetCancelClickListener(this, target));
    // The settings rows from here on get listeners only, with no field stored, which is why unbind
    // does not touch them.
    view = finder.findRequiredView(source, R.id.rlayout_set_clear, "method 'toClear'");
    view.setOnClickListener(new SetClearClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rlayout_set_opinion, "method 'toOpinion'");
    view.setOnClickListener(new SetOpinionClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rlayout_update, "method 'toUpdate'");
    view.setOnClickListener(new SetUpdateClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rlayout_set_about, "method 'toAbout'");
    view.setOnClickListener(new SetAboutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rlayout_set_conn, "method 'toConn'");
    view.setOnClickListener(new SetConnClickListener(this, target));
    view = finder.findRequiredView(source, R.id.imgbtn_back, "method 'toFinish'");
    view.setOnClickListener(new SetFinishClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.topTitleTxt = null;
    target.setCancelBtn = null;
  }
}
