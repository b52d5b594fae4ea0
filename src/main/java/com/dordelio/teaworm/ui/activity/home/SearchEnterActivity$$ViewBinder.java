package com.dordelio.teaworm.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.ui.view.FlexibleViewGroup;
import com.dordelio.teaworm.ui.view.SearchBarView;

/**
 * Binds the search bar and the category button group of SearchEnterActivity by resource id, and
 * clears both on unbind.
 */
public class SearchEnterActivity$$ViewBinder<T extends SearchEnterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_bar, "field 'searchBar'");
    target.searchBar = finder.castView(view, R.id.search_bar, "field 'searchBar'");
    view = finder.findRequiredView(source, R.id.btn_group, "field 'btnGroup'");
    target.btnGroup = finder.castView(view, R.id.btn_group, "field 'btnGroup'");
  }

  /**
   * Sets both fields back to null.
   */
  @Override public void unbind(T target) {
    target.searchBar = null;
    target.btnGroup = null;
  }
}
