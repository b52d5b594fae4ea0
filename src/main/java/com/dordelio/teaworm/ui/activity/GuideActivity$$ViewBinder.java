/*
 * Butter Knife binder for GuideActivity: bind finds the guide_view view, which must exist, casts
 * it to ViewPager and stores it in guideView, and unbind sets that field back to null.
 */
package com.dordelio.teaworm.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guide_view, "field 'guideView'");
    target.guideView = (ViewPager) finder.castView(view, R.id.guide_view, "field 'guideView'");
  }

  @Override
  public void unbind(T target) {
    target.guideView = null;
  }
}
