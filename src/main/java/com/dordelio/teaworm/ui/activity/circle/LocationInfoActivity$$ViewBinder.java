/*
 * Wires LocationInfoActivity's views into its fields and attaches its text watcher and click
 * listeners, then clears those fields on unbind. Each lookup goes through the Finder with a
 * description string naming the field and method. That string is the failure text when a required
 * view is absent or has the wrong type.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

public class LocationInfoActivity$$ViewBinder<T extends LocationInfoActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.titleText = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'titleText'"), R.id.text_title, "field 'titleText'");
    View view;
    // locationEdit is both a field and the source of the onLocationTextChanage hook; the cast to
    // TextView is only what allows addTextChangedListener.
    view = (View) finder.findRequiredView(source, R.id.edit_add_location, "field 'locationEdit' and method 'onLocationTextChanage'");
    target.locationEdit = finder.castView(view, R.id.edit_add_location, "field 'locationEdit'");
    ((TextView) view).addTextChangedListener(new LocationTextWatcher(this,target));
    target.historyList = finder.castView((View) finder.findRequiredView(source, R.id.list_history, "field 'historyList'"), R.id.list_history, "field 'historyList'");
    target.wormText = finder.castView((View) finder.findRequiredView(source, R.id.txt_worm, "field 'wormText'"), R.id.txt_worm, "field 'wormText'");
    target.historyLayout = finder.castView((View) finder.findRequiredView(source, R.id.layout_history, "field 'historyLayout'"), R.id.layout_history, "field 'historyLayout'");
    view = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'confirmBtn' and method 'onSubmitClick'");
    target.confirmBtn = finder.castView(view, R.id.btn_confirm, "field 'confirmBtn'");
    view.setOnClickListener(new LocationSubmitClickListener(this,target));
    // The back and no-location buttons have no field on the target and are looked up only for
    // their click listeners.
    view = (View) finder.findRequiredView(source, R.id.imgbtn_back, "method 'onBackClick'");
    view.setOnClickListener(new LocationBackClickListener(this,target));
    view = (View) finder.findRequiredView(source, R.id.btn_no_location, "method 'OnNotDisplayLocation'");
    view.setOnClickListener(new LocationNotDisplayClickListener(this,target));
  }

  /**
   * Nulls the six fields that bind assigned; the listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.locationEdit = null;
    target.historyList = null;
    target.wormText = null;
    target.historyLayout = null;
    target.confirmBtn = null;
  }
}
