/*
 * Binds the image viewer's pager and info text into PictureScanActivity, and hooks the back and
 * save buttons to listeners that hold this binder and the target. A missing id fails in
 * findRequiredView with the given description. unbind nulls only the two fields; the click
 * listeners stay on their views.
 */
package com.dordelio.teaworm.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

public class PictureScanActivity$$ViewBinder<T extends PictureScanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.text_info, "field 'mInfoText'");
    target.mInfoText = finder.castView(view, R.id.text_info, "field 'mInfoText'");
    view = finder.findRequiredView(source, R.id.imgbtn_back, "method 'onBackClick'");
    view.setOnClickListener(new PictureScanBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_save, "method 'onSaveImgClick'");
    view.setOnClickListener(new PictureScanSaveClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.mInfoText = null;
  }
}
