/*
 * Connects LinkmanFragment's eight view fields to its layout, using the same look-up-then-cast
 * pattern for each. findRequiredView fails, naming the field from the quoted text, when source has
 * no view with that id, and castView converts the view to the field's declared type. The order of
 * assignments does not matter because each pair reads one id and writes one field.
 */
package com.dordelio.teaworm.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.library.widgets.SlideBar;

public class LinkmanFragment$$ViewBinder<T extends LinkmanFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is only the description used for error reporting, and the id alone selects
    // the view.
    view = finder.findRequiredView(source, R.id.layout_linkman, "field 'linkLayout'");
    target.linkLayout = finder.castView(view, R.id.layout_linkman, "field 'linkLayout'");
    view = finder.findRequiredView(source, R.id.sidrbar, "field 'sideBar'");
    target.sideBar = finder.castView(view, R.id.sidrbar, "field 'sideBar'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'dialogText'");
    target.dialogText = finder.castView(view, R.id.dialog, "field 'dialogText'");
    view = finder.findRequiredView(source, R.id.contacts_list, "field 'sortListView'");
    target.sortListView = finder.castView(view, R.id.contacts_list, "field 'sortListView'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.title_layout_catalog, "field 'title'");
    target.title = finder.castView(view, R.id.title_layout_catalog, "field 'title'");
    view = finder.findRequiredView(source, R.id.empty_relative, "field 'emptyRelatvie'");
    target.emptyRelatvie = finder.castView(view, R.id.empty_relative, "field 'emptyRelatvie'");
    view = finder.findRequiredView(source, R.id.bga_link, "field 'bgaLayout'");
    target.bgaLayout = finder.castView(view, R.id.bga_link, "field 'bgaLayout'");
  }

  /**
   * Every field set in bind is nulled, so code touching these views after unbind sees null rather
   * than a detached view.
   */
  @Override
  public void unbind(T target) {
    target.linkLayout = null;
    target.sideBar = null;
    target.dialogText = null;
    target.sortListView = null;
    target.titleLayout = null;
    target.title = null;
    target.emptyRelatvie = null;
    target.bgaLayout = null;
  }
}
