/*
 * Butter Knife binder for LaunchActivity: bind finds the img_shop view, which must exist, casts it
 * to ImageView and stores it in mImageView, and unbind sets that field back to null.
 */
package com.dordelio.teaworm.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

public class LaunchActivity$$ViewBinder<T extends LaunchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_shop, "field 'mImageView'");
    target.mImageView = (ImageView) finder.castView(view, R.id.img_shop, "field 'mImageView'");
  }

  @Override
  public void unbind(T target) {
    target.mImageView = null;
  }
}
