/*
 * Wires HomeFragment's three view fields to the inflated layout. For each id, bind looks the view
 * up in source through the Butter Knife finder, which fails with the quoted field description if
 * the view is missing, and then casts it to the field's type.
 */
package com.dordelio.teaworm.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.linearlistview.LinearListView;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.bga, "field 'bga'");
    target.bga = finder.castView(view, R.id.bga, "field 'bga'");
    view = finder.findRequiredView(source, R.id.tab_xt_home, "field 'tabXtHome'");
    target.tabXtHome = finder.castView(view, R.id.tab_xt_home, "field 'tabXtHome'");
  }

  /**
   * Clearing the references lets the fragment let go of its views, and the fields stay null until
   * bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.bga = null;
    target.tabXtHome = null;
  }
}
