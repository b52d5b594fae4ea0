/*
 * Looks up five views of a CircleHotFragment's layout by id and casts each into its field: the
 * content layout, scroll view, tab grid, banner and refresh layout. No click handlers are wired
 * here. unbind sets the same five fields to null, so any use of them after unbind sees null.
 */
package com.dordelio.teaworm.ui.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.ui.view.BannerAdView;

public class CircleHotFragment$$ViewBinder<T extends CircleHotFragment> implements ButterKnife.ViewBinder<T> {
  @SuppressWarnings("unchecked") @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with the quoted field name if the id is missing from the layout.
    // castView fails in the same way if the view has another type.
    target.contentLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.content_rlayout, "field 'contentLayout'"), R.id.content_rlayout, "field 'contentLayout'");
    target.scrollView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'");
    target.tabGraid = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.grid_view_tab, "field 'tabGraid'"), R.id.grid_view_tab, "field 'tabGraid'");
    target.adViewPager = (BannerAdView) finder.castView((View) finder.findRequiredView(source, R.id.ad_viewpager, "field 'adViewPager'"), R.id.ad_viewpager, "field 'adViewPager'");
    target.bga = (BGARefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.bga_layout, "field 'bga'"), R.id.bga_layout, "field 'bga'");
  }

  /**
   * Clears exactly the five fields assigned in bind.
   */
  @Override public void unbind(T target) {
    target.contentLayout = null;
    target.scrollView = null;
    target.tabGraid = null;
    target.adViewPager = null;
    target.bga = null;
  }
}
