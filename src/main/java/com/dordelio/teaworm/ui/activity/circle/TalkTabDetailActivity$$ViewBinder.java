/*
 * Binds TalkTabDetailActivity's title TextView into mTitleText and attaches a click listener to
 * the back button, which has no field. unbind clears only mTitleText and leaves the listener in
 * place.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

public class TalkTabDetailActivity$$ViewBinder<T extends TalkTabDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.text_title, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.imgbtn_back, "method 'onBackClick'");
    view.setOnClickListener(new TalkTabBackClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mTitleText = null;
  }
}
