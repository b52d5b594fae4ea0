/*
 * Wires a NearbyFragment's view fields and click handlers to views looked up by id in a source
 * object through ButterKnife's Finder. bind finds each required view, casts it into the matching
 * field, and attaches debounced click listeners that forward to onCityClick and onMapClick. unbind
 * clears the same nine fields so the fragment stops referencing views. bind must run before those
 * fields are read.
 */
package com.dordelio.teaworm.ui.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.ui.view.BottomNavigationLayout;

public class NearbyFragment$$ViewBinder<T extends NearbyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the handler, so if the id is absent the failure
    // message reports every use of that view.
    view = finder.findRequiredView(source, R.id.city_txt, "field 'cityTxt' and method 'onCityClick'");
    target.cityTxt = finder.castView(view, R.id.city_txt, "field 'cityTxt'");
    // The debouncing listener filters rapid repeat taps so one burst of clicks triggers
    // onCityClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityClick();
      }
    });
    // castView converts the found view to the field's declared type; a layout whose view has
    // another type fails here with the field description.
    target.mMarketLayout = finder.castView(finder.findRequiredView(source, R.id.tea_market_layout, "field 'mMarketLayout'"), R.id.tea_market_layout, "field 'mMarketLayout'");
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'"), R.id.viewpager, "field 'mViewPager'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mBga = finder.castView(finder.findRequiredView(source, R.id.bga_layout, "field 'mBga'"), R.id.bga_layout, "field 'mBga'");
    target.mNavigationLayout = finder.castView(finder.findRequiredView(source, R.id.bottom_layout, "field 'mNavigationLayout'"), R.id.bottom_layout, "field 'mNavigationLayout'");
    target.mTopMarkerLayout = finder.castView(finder.findRequiredView(source, R.id.top_market_layout, "field 'mTopMarkerLayout'"), R.id.top_market_layout, "field 'mTopMarkerLayout'");
    target.mTopViewpager = finder.castView(finder.findRequiredView(source, R.id.top_viewpager, "field 'mTopViewpager'"), R.id.top_viewpager, "field 'mTopViewpager'");
    target.mAppBarLayout = finder.castView(finder.findRequiredView(source, R.id.appbar_layout, "field 'mAppBarLayout'"), R.id.appbar_layout, "field 'mAppBarLayout'");
    // map_btn is bound only for its click handler, so no field holds it and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.map_btn, "method 'onMapClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are reset; the click listeners remain attached to their views.
    target.cityTxt = null;
    target.mMarketLayout = null;
    target.mViewPager = null;
    target.mRecyclerView = null;
    target.mBga = null;
    target.mNavigationLayout = null;
    target.mTopMarkerLayout = null;
    target.mTopViewpager = null;
    target.mAppBarLayout = null;
  }
}
