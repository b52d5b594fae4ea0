/*
 * Binds PhotoSelectActivity's eight view fields and five click handlers for ButterKnife. bind
 * looks up each required view in source and stores the cast view in the activity field. Where the
 * id also has a handler, it attaches a debouncing listener that calls it; back_imgbtn gets only a
 * listener. unbind nulls the eight fields but leaves the listeners on the views.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.teaworm.R;

public class PhotoSelectActivity$$ViewBinder<T extends com.dordelio.teaworm.ui.activity.circle.PhotoSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source; the quoted text only names the
    // target in that failure message.
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    // One lookup serves both the finishBtn field and its listener, so the cast and the
    // onFinishClick hookup act on the same view.
    view = finder.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onFinishClick'");
    target.finishBtn = finder.castView(view, R.id.finish_btn, "field 'finishBtn'");
    // Debouncing drops rapid repeat taps, so a double tap on finish reaches onFinishClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFinishClick();
      }
    });
    view = finder.findRequiredView(source, R.id.gv_photos, "field 'photoGridview'");
    target.photoGridview = finder.castView(view, R.id.gv_photos, "field 'photoGridview'");
    view = finder.findRequiredView(source, R.id.lv_ablum_ar, "field 'albumList'");
    target.albumList = finder.castView(view, R.id.lv_ablum_ar, "field 'albumList'");
    view = finder.findRequiredView(source, R.id.txt_select_photo, "field 'selectTxt' and method 'onSelectClick'");
    target.selectTxt = finder.castView(view, R.id.txt_select_photo, "field 'selectTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // castParam casts the clicked view to the TextView that onSelectClick takes; the method
        // names and the 0 indexes only describe the parameter if that cast fails.
        target.onSelectClick((android.widget.TextView) finder.<android.widget.TextView>castParam(p0, "doClick", 0, "onSelectClick", 0));
      }
    });
    // Clicks on the album panel container itself reach onAlbumListOutSideClick, which hides the
    // panel.
    view = finder.findRequiredView(source, R.id.rlayout_photo_list, "field 'albumRlayout' and method 'onAlbumListOutSideClick'");
    target.albumRlayout = finder.castView(view, R.id.rlayout_photo_list, "field 'albumRlayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAlbumListOutSideClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_preview_ar, "field 'previewTxt' and method 'onPreviewClick'");
    target.previewTxt = finder.castView(view, R.id.tv_preview_ar, "field 'previewTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Like onSelectClick, onPreviewClick gets the clicked view cast to TextView as its single
        // argument.
        target.onPreviewClick((android.widget.TextView) finder.<android.widget.TextView>castParam(p0, "doClick", 0, "onPreviewClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tv_line_ar, "field 'divisionText'");
    target.divisionText = finder.castView(view, R.id.tv_line_ar, "field 'divisionText'");
    // back_imgbtn has no field, only the onBackClick listener, so unbind does not touch it.
    view = finder.findRequiredView(source, R.id.back_imgbtn, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  /**
   * Only fields are cleared; views looked up for listeners alone are not held by the activity.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.finishBtn = null;
    target.photoGridview = null;
    target.albumList = null;
    target.selectTxt = null;
    target.albumRlayout = null;
    target.previewTxt = null;
    target.divisionText = null;
  }
}
