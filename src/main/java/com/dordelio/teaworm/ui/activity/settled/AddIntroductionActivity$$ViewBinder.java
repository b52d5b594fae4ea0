/*
 * Wires AddIntroductionActivity's views once its layout exists. Each required view is looked up by
 * id and cast into its field. The top text and the top image get click listeners built from this
 * binder and the target. unbind nulls the four view fields so the activity keeps no view
 * references.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

public class AddIntroductionActivity$$ViewBinder<T extends AddIntroductionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is missing, so the layout must hold
    // all five ids.
    view = finder.findRequiredView(source, R.id.txt_top_text, "field 'submitTxt' and method 'toSubmit'");
    target.submitTxt = finder.castView(view, R.id.txt_top_text, "field 'submitTxt'");
    view.setOnClickListener(new AddIntroductionClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_top_title, "field 'topTitleTxt'");
    target.topTitleTxt = finder.castView(view, R.id.txt_top_title, "field 'topTitleTxt'");
    view = finder.findRequiredView(source, R.id.settled_introduction_content, "field 'content'");
    target.content = finder.castView(view, R.id.settled_introduction_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.settled_introduction_sum, "field 'num'");
    target.num = finder.castView(view, R.id.settled_introduction_sum, "field 'num'");
    view = finder.findRequiredView(source, R.id.img_top_img, "method 'toFinish'");
    view.setOnClickListener(new AddIntroductionBackListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.submitTxt = null;
    target.topTitleTxt = null;
    target.content = null;
    target.num = null;
  }
}
