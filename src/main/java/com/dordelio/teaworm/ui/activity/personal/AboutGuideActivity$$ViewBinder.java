/*
 * Binds an AboutGuideActivity for ButterKnife. bind fills the title and subtitle text views and
 * the ViewPager from source, failing if any id is missing or of the wrong type, and sends clicks
 * on the top image to onFinish. unbind nulls the three fields but leaves the click listener on the
 * view.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.teaworm.R;

public class AboutGuideActivity$$ViewBinder<T extends com.dordelio.teaworm.ui.activity.personal.AboutGuideActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_top_title, "field 'topTitleTxt'");
    target.topTitleTxt = finder.castView(view, R.id.txt_top_title, "field 'topTitleTxt'");
    view = finder.findRequiredView(source, R.id.txt_top_text, "field 'topTextTxt'");
    target.topTextTxt = finder.castView(view, R.id.txt_top_text, "field 'topTextTxt'");
    view = finder.findRequiredView(source, R.id.guide_view, "field 'guideView'");
    target.guideView = finder.castView(view, R.id.guide_view, "field 'guideView'");
    // img_top_img is looked up only for its click listener, so no field holds it and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.img_top_img, "method 'onFinish'");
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
    target.topTextTxt = null;
    target.guideView = null;
  }
}
