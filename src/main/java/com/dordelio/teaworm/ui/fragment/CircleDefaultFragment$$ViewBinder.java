/*
 * Butter Knife binder for CircleDefaultFragment, built on the base binder. It calls super first so
 * the shared fields are bound, then binds signBtn and wires its click to onSignClick. unbind
 * clears the base fields, then signBtn.
 */
package com.dordelio.teaworm.ui.fragment;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.teaworm.R;

public class CircleDefaultFragment$$ViewBinder<T extends CircleDefaultFragment> extends CircleBaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.sign_img_btn, "field 'signBtn' and method 'onSignClick'");
    target.signBtn = (ImageButton) finder.castView(view, R.id.sign_img_btn, "field 'signBtn'");
    // The debouncing listener filters rapid repeat clicks before onSignClick runs, alongside the
    // fragment's own double-click guard.
    view.setOnClickListener(new DebouncingOnClickListener(){
        @Override
        public void doClick(View view) {
        target.onSignClick();
        }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.signBtn = null;
  }
}
