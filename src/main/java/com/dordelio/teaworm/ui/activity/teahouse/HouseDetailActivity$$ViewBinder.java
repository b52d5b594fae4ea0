/*
 * Wires HouseDetailActivity's view fields and click handlers to the inflated layout. bind looks up
 * each id in source through the Finder and casts the view into the matching field. For the three
 * title-bar buttons, the add-comment row and the back-to-top button, it also attaches a debouncing
 * click listener that forwards to the target's handler. unbind only nulls the nine fields, so the
 * click listeners stay on the views. bind must run after the layout is set, because every lookup
 * is required.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.teaworm.R;

public class HouseDetailActivity$$ViewBinder<T extends com.dordelio.teaworm.ui.activity.teahouse.HouseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent, so
    // a layout missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.bga_layout, "field 'bga'");
    target.bga = finder.castView(view, R.id.bga_layout, "field 'bga'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycler_view, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.layout_animation, "field 'layout_animation'");
    target.layout_animation = finder.castView(view, R.id.layout_animation, "field 'layout_animation'");
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'btnBack' and method 'onBackClick'");
    target.btnBack = finder.castView(view, R.id.imgbtn_back, "field 'btnBack'");
    // The listener reaches target because it is final. The single view variable is reused, so each
    // listener must be attached before view is reassigned by the next lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_name, "field 'title'");
    target.title = finder.castView(view, R.id.txt_name, "field 'title'");
    view = finder.findRequiredView(source, R.id.imgbtn_share, "field 'btnShare' and method 'onShareClick'");
    target.btnShare = finder.castView(view, R.id.imgbtn_share, "field 'btnShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = finder.findRequiredView(source, R.id.imgbtn_collect, "field 'btnCollect' and method 'onCollectClick'");
    target.btnCollect = finder.castView(view, R.id.imgbtn_collect, "field 'btnCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCollectClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_add, "field 'addLayout' and method 'onAddCommentClick'");
    target.addLayout = finder.castView(view, R.id.layout_add, "field 'addLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddCommentClick();
      }
    });
    view = finder.findRequiredView(source, R.id.imgbtn_top, "field 'backTopBtn' and method 'onBackTopClick'");
    target.backTopBtn = finder.castView(view, R.id.imgbtn_top, "field 'backTopBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackTopClick();
      }
    });
  }

  /**
   * Leaves the views and their listeners untouched; anything that reads these fields after this
   * call sees null.
   */
  @Override public void unbind(T target) {
    target.bga = null;
    target.recycleView = null;
    target.layout_animation = null;
    target.btnBack = null;
    target.title = null;
    target.btnShare = null;
    target.btnCollect = null;
    target.addLayout = null;
    target.backTopBtn = null;
  }
}
