/*
 * ButterKnife view binder for SearchResultListActivity. bind looks up each required view by id in
 * source and casts it into the matching @Bind field. findRequiredView fails with the given field
 * description if the layout lacks that id. unbind clears the same six fields, so the activity must
 * not use them afterwards without a null check.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

public class SearchResultListActivity$$ViewBinder<T extends com.dordelio.teaworm.ui.activity.home.SearchResultListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_bar, "field 'searchBar'");
    target.searchBar = finder.castView(view, R.id.search_bar, "field 'searchBar'");
    view = finder.findRequiredView(source, R.id.layout_dividers, "field 'layoutDividers'");
    target.layoutDividers = finder.castView(view, R.id.layout_dividers, "field 'layoutDividers'");
    view = finder.findRequiredView(source, R.id.txt_search_result_cate, "field 'txtSearchResultCate'");
    target.txtSearchResultCate = finder.castView(view, R.id.txt_search_result_cate, "field 'txtSearchResultCate'");
    view = finder.findRequiredView(source, R.id.txt_search_result_count, "field 'txtSearchResultCount'");
    target.txtSearchResultCount = finder.castView(view, R.id.txt_search_result_count, "field 'txtSearchResultCount'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.bga_layout, "field 'bgaLayout'");
    target.bgaLayout = finder.castView(view, R.id.bga_layout, "field 'bgaLayout'");
  }

  /**
   * After this runs, the six view fields are null again. This is why the activity checks bgaLayout
   * and layoutDividers for null in onDestroy and showResult.
   */
  @Override public void unbind(T target) {
    target.searchBar = null;
    target.layoutDividers = null;
    target.txtSearchResultCate = null;
    target.txtSearchResultCount = null;
    target.recyclerView = null;
    target.bgaLayout = null;
  }
}
