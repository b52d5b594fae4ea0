package com.dordelio.teaworm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

// Generated code from Butter Knife. Do not modify!
public class ReferFragment$$ViewBinder<T extends ReferFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refer_view_pager, "field 'referView'");
    target.referView = finder.castView(view, R.id.refer_view_pager, "field 'referView'");
    view = finder.findRequiredView(source, R.id.bga_layout, "field 'bga'");
    target.bga = finder.castView(view, R.id.bga_layout, "field 'bga'");
  }

  @Override public void unbind(T target) {
    target.referView = null;
    target.bga = null;
  }
}
