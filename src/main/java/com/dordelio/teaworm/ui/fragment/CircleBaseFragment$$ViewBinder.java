/*
 * Butter Knife binder for CircleBaseFragment. bind looks up the required refresh layout and
 * recycler view by id, casts them and stores them in the fragment's fields. A missing view fails
 * with the quoted field description. unbind clears both fields.
 */
package com.dordelio.teaworm.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

public class CircleBaseFragment$$ViewBinder<T extends CircleBaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bga, "field 'bga'");
    target.bga = (BGARefreshLayout) finder.castView(view, R.id.bga, "field 'bga'");
    // The recycler_view id is stored in the focusView field.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'focusView'");
    target.focusView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'focusView'");
  }

  @Override
  public void unbind(T target) {
    target.bga = null;
    target.focusView = null;
  }
}
