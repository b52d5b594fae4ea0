/*
 * Binds FindFragment's layout. Four fields (list, banner, scroll view, refresh layout) are cast
 * from their ids. Four image views get click listeners that call toTeaPerson, toTeaMsg, toTeaClass
 * and toSign with the clicked view. Every listener is a DebouncingOnClickListener, which ignores
 * further clicks until the main loop has run once after the first. unbind clears only the four
 * fields, since the images have no fields.
 */
package com.dordelio.teaworm.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.teaworm.R;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted name if the id is missing from the layout, so each of
    // these ids must exist in fragment_find.
    target.findList = finder.castView(finder.findRequiredView(source, R.id.list_find, "field 'findList'"), R.id.list_find, "field 'findList'");
    target.findBanner = finder.castView(finder.findRequiredView(source, R.id.ban_find_banner, "field 'findBanner'"), R.id.ban_find_banner, "field 'findBanner'");
    target.findScr = finder.castView(finder.findRequiredView(source, R.id.scr_find, "field 'findScr'"), R.id.scr_find, "field 'findScr'");
    target.layout = finder.castView(finder.findRequiredView(source, R.id.bga_layout, "field 'layout'"), R.id.bga_layout, "field 'layout'");
    // The shared view variable holds each clickable image only long enough to attach its listener.
    view = finder.findRequiredView(source, R.id.img_teaPerson, "method 'toTeaPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the tapped view and is passed on as v. The fragment's handlers do not read it.
        target.toTeaPerson(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_teaMsg, "method 'toTeaMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toTeaMsg(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_teaClass, "method 'toTeaClass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toTeaClass(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_teaSign, "method 'toSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toSign(p0);
      }
    });
  }

  /**
   * Clears exactly the four fields set in bind. The listeners stay on the image views.
   */
  @Override public void unbind(T target) {
    target.findList = null;
    target.findBanner = null;
    target.findScr = null;
    target.layout = null;
  }
}
