package com.dordelio.teaworm.ui.activity.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.ui.view.SearchBarView;

/**
 * Binds SearchResultActivity's search bar, divider layout and four result sections (content, user,
 * talk, teahouse) by resource id. The activity fills these sections from search results and hides
 * or shows them one by one.
 */
public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_bar, "field 'searchBar'");
    target.searchBar = finder.castView(view, R.id.search_bar, "field 'searchBar'");
    view = finder.findRequiredView(source, R.id.layout_dividers, "field 'layoutDividers'");
    target.layoutDividers = finder.castView(view, R.id.layout_dividers, "field 'layoutDividers'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.layout_user, "field 'layoutUser'");
    target.layoutUser = finder.castView(view, R.id.layout_user, "field 'layoutUser'");
    view = finder.findRequiredView(source, R.id.layout_talk, "field 'layoutTalk'");
    target.layoutTalk = finder.castView(view, R.id.layout_talk, "field 'layoutTalk'");
    view = finder.findRequiredView(source, R.id.layout_th, "field 'layoutTh'");
    target.layoutTh = finder.castView(view, R.id.layout_th, "field 'layoutTh'");
  }

  /**
   * Nulls all six fields set in bind, in the same order.
   */
  @Override public void unbind(T target) {
    target.searchBar = null;
    target.layoutDividers = null;
    target.layoutContent = null;
    target.layoutUser = null;
    target.layoutTalk = null;
    target.layoutTh = null;
  }
}
