/*
 * Attaches the views of a RemindListActivity to its fields and wires its click handlers, then
 * clears those fields again. bind finds each view by resource id in source through the finder,
 * casts it to the field's type and stores it on target. The submit and back buttons get listener
 * objects built from this binder and target. unbind nulls each field bind set but leaves the
 * listeners on the views.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.ClearEditText;
import com.dordelio.teaworm.library.widgets.SlideBar;

public class RemindListActivity$$ViewBinder<T extends RemindListActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.text_title, "field 'titleTxt'");
    // The description names both the field and the handler, so a failed lookup for this id reports
    // both members that rely on it.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'submitBtn' and method 'onSubmitClick'");
    target.submitBtn = finder.castView(view, R.id.btn_submit, "field 'submitBtn'");
    // The same view found above is both stored as submitBtn and given the click listener, so one
    // lookup serves both.
    view.setOnClickListener(new RemindListSubmitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.country_lvcountry, "field 'sortListView'");
    target.sortListView = finder.castView(view, R.id.country_lvcountry, "field 'sortListView'");
    view = finder.findRequiredView(source, R.id.filter_edit, "field 'mClearEditText'");
    target.mClearEditText = finder.castView(view, R.id.filter_edit, "field 'mClearEditText'");
    view = finder.findRequiredView(source, R.id.sidrbar, "field 'sideBar'");
    target.sideBar = finder.castView(view, R.id.sidrbar, "field 'sideBar'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.title_layout_catalog, "field 'title'");
    target.title = finder.castView(view, R.id.title_layout_catalog, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_layout_no_friends, "field 'tvNofriends'");
    target.tvNofriends = finder.castView(view, R.id.title_layout_no_friends, "field 'tvNofriends'");
    // The back button is only given a listener and is never stored in a field, which is why unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "method 'onBackClick'");
    view.setOnClickListener(new RemindListBackClickListener(this, target));
  }

  /**
   * Clears the nine fields bind assigned, in the same order, so the activity drops its view
   * references.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.submitBtn = null;
    target.sortListView = null;
    target.mClearEditText = null;
    target.sideBar = null;
    target.dialog = null;
    target.titleLayout = null;
    target.title = null;
    target.tvNofriends = null;
  }
}
