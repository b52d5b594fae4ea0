/*
 * Binds MarkDetailActivity's title and address text views and wires the back and navigation
 * buttons to debouncing listeners that call onBackClick and onNavigationClick.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

public class MarkDetailActivity$$ViewBinder<T extends MarkDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.titleTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'"), R.id.title_txt, "field 'titleTxt'");
    target.addressText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_address, "field 'addressText'"), R.id.text_address, "field 'addressText'");
    ((View) finder.findRequiredView(source, R.id.back_imgbtn, "method 'onBackClick'"))
        .setOnClickListener(new MarkDetailBackClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.navigation_btn, "method 'onNavigationClick'"))
        .setOnClickListener(new MarkDetailNavigationClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the two fields are cleared; the click listeners stay attached to views that are not
    // held as fields.
    target.titleTxt = null;
    target.addressText = null;
  }
}
