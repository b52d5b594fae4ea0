/*
 * Looks up each view that CommunityTabFragment needs in a layout source and stores it in the
 * fragment's fields, and wires the message and add buttons to fragment callbacks. bind must run
 * before the fragment touches any of these fields, and unbind resets them to null afterwards. Both
 * methods take the target as a parameter, so one binder can serve any CommunityTabFragment
 * subtype.
 */
package com.dordelio.teaworm.ui.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.ui.view.BannerAdView;
import com.dordelio.teaworm.ui.view.BottomNavigationLayout;

public class CommunityTabFragment$$ViewBinder<T extends CommunityTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each lookup overwrites it before the next cast or
    // listener.
    View view;
    // ButterKnife's findRequiredView fails with an exception naming the quoted field when the id
    // is absent from the source, so a layout missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'");
    target.mCoordinatorLayout = finder.castView(view, R.id.coordinator_layout, "field 'mCoordinatorLayout'");
    view = finder.findRequiredView(source, R.id.bga, "field 'mBga'");
    target.mBga = finder.castView(view, R.id.bga, "field 'mBga'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.banner_ad, "field 'mBannerAdView'");
    target.mBannerAdView = finder.castView(view, R.id.banner_ad, "field 'mBannerAdView'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'tabGroup'");
    target.tabGroup = finder.castView(view, R.id.radio_group, "field 'tabGroup'");
    view = finder.findRequiredView(source, R.id.tab_horizontal_view, "field 'mHorizontalScrollView'");
    target.mHorizontalScrollView = finder.castView(view, R.id.tab_horizontal_view, "field 'mHorizontalScrollView'");
    view = finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.top_layout, "field 'topLayout'");
    // The same view fills messageBtn and gets the click listener, so the description names both
    // the field and the method.
    view = finder.findRequiredView(source, R.id.btn_message, "field 'messageBtn' and method 'onMessageClick'");
    target.messageBtn = finder.castView(view, R.id.btn_message, "field 'messageBtn'");
    // DebouncingOnClickListener drops a repeat click that arrives before its reset runs, so a
    // double tap calls onMessageClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'mNavigationLayout'");
    target.mNavigationLayout = finder.castView(view, R.id.bottom_layout, "field 'mNavigationLayout'");
    // btn_add is never stored in a field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_add, "method 'onAddTalk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTalk();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay on their
    // views.
    target.mCoordinatorLayout = null;
    target.mBga = null;
    target.mRecyclerView = null;
    target.mBannerAdView = null;
    target.tabGroup = null;
    target.mHorizontalScrollView = null;
    target.topLayout = null;
    target.messageBtn = null;
    target.mNavigationLayout = null;
  }
}
