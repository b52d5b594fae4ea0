/*
 * Connects the views of a CircleFragment's layout to its fields and click handlers through
 * ButterKnife's Finder, which looks up each id in the source and casts the view to the field's
 * type. bind fills six fields and attaches five click listeners: four on views that are also
 * fields, plus one on the add-talk button. Each listener forwards the tap to the matching fragment
 * method. unbind later sets the six fields back to null. bind must run before the fragment reads
 * any of these fields.
 */
package com.dordelio.teaworm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.teaworm.R;

public class CircleFragment$$ViewBinder<T extends CircleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is absent, so every id here must
    // exist in the layout. The one View is reused both for the field cast and for the listener.
    view = finder.findRequiredView(source, R.id.message_btn, "field 'messageBtn' and method 'onMessageBtnClick'");
    target.messageBtn = finder.castView(view, R.id.message_btn, "field 'messageBtn'");
    // DebouncingOnClickListener ignores further clicks until the main loop has run once after the
    // first, so a rapid double tap reaches onMessageBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMessageBtnClick();
      }
    });
    // viewPager and topLayout are fields only and get no click handler.
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.hotRbtn, "field 'hotRbtn' and method 'onHotClick'");
    target.hotRbtn = finder.castView(view, R.id.hotRbtn, "field 'hotRbtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onHotClick();
      }
    });
    view = finder.findRequiredView(source, R.id.circleRbtn, "field 'circleRbtn' and method 'onCircleClick'");
    target.circleRbtn = finder.castView(view, R.id.circleRbtn, "field 'circleRbtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCircleClick();
      }
    });
    view = finder.findRequiredView(source, R.id.focusBtn, "field 'focusRbtn' and method 'onFocusClick'");
    target.focusRbtn = finder.castView(view, R.id.focusBtn, "field 'focusRbtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFocusClick();
      }
    });
    target.topLayout = finder.castView(finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'"), R.id.top_layout, "field 'topLayout'");
    // add_talk_btn is bound only for its click handler and has no field, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.add_talk_btn, "method 'onAddtackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddtackClick();
      }
    });
  }

  /**
   * Clears exactly the six fields that bind set. Code that runs after this, such as the event
   * handler in CircleFragment, must expect null views.
   */
  @Override public void unbind(T target) {
    target.messageBtn = null;
    target.viewPager = null;
    target.hotRbtn = null;
    target.circleRbtn = null;
    target.focusRbtn = null;
    target.topLayout = null;
  }
}
