/*
 * Connects the fans-list screen's views to its activity: bind looks up each required view by
 * resource id in the source, casts it into the matching field of the target and gives the back
 * button its click listener. unbind clears the three view fields again but leaves the back
 * button's listener attached.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

public class FansListActivity$$ViewBinder<T extends com.dordelio.teaworm.ui.activity.personal.FansListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field this view feeds, so a missing id can be reported
    // against it.
    view = finder.findRequiredView(source, R.id.text_title, "field 'topTitleTxt'");
    target.topTitleTxt = finder.castView(view, R.id.text_title, "field 'topTitleTxt'");
    view = finder.findRequiredView(source, R.id.layout_bga, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout_bga, "field 'layout'");
    view = finder.findRequiredView(source, R.id.list_focus, "field 'focusList'");
    target.focusList = finder.castView(view, R.id.list_focus, "field 'focusList'");
    // The back button is looked up only to attach a listener and is not stored on the target.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "method 'toFinish'");
    view.setOnClickListener(new FansListFinishClickListener(this,target));
  }

  @Override
  public void unbind(T target) {
    target.topTitleTxt = null;
    target.layout = null;
    target.focusList = null;
  }
}
