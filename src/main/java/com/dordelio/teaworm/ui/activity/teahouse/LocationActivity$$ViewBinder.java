/*
 * Attaches LocationActivity's six view fields and its back-button click to the inflated layout.
 * bind finds each required id in source and casts the view into its field, and unbind nulls those
 * fields again.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.teaworm.R;

public class LocationActivity$$ViewBinder<T extends com.dordelio.teaworm.ui.activity.teahouse.LocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A failed lookup or cast stops bind, with the quoted description in the error.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.txt_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.country_lvcountry, "field 'sortListView'");
    target.sortListView = finder.castView(view, R.id.country_lvcountry, "field 'sortListView'");
    view = finder.findRequiredView(source, R.id.sidrbar, "field 'sideBar'");
    target.sideBar = finder.castView(view, R.id.sidrbar, "field 'sideBar'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.title_layout_catalog, "field 'title'");
    target.title = finder.castView(view, R.id.title_layout_catalog, "field 'title'");
    // The back button has no field, but its lookup is still required; the debounced listener
    // passes the clicked view to onBackClick.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  /**
   * The back button's listener is not removed here, so it stays attached to the view after unbind.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.sortListView = null;
    target.sideBar = null;
    target.dialog = null;
    target.titleLayout = null;
    target.title = null;
  }
}
