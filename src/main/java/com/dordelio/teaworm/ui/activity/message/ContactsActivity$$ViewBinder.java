/*
 * Connects ContactsActivity to its layout by looking up eight views by ID, casting each one to its
 * field's type and storing it. Clicks on the back button are forwarded to onBackClick. Every
 * lookup is required, so the layout must contain all of these IDs exactly as spelled, including
 * sidrbar. unbind clears the same eight fields, so the activity no longer holds the views.
 */
package com.dordelio.teaworm.ui.activity.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.teaworm.R;

public class ContactsActivity$$ViewBinder<T extends ContactsActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_txt, "field 'titleText'");
        target.titleText = finder.castView(view, R.id.title_txt, "field 'titleText'");
        view = finder.findRequiredView(source, R.id.layout_linkman, "field 'linkLayout'");
        target.linkLayout = finder.castView(view, R.id.layout_linkman, "field 'linkLayout'");
        // castView casts to the field's declared type, so the view with this ID must be a
        // SlideBar.
        view = finder.findRequiredView(source, R.id.sidrbar, "field 'sideBar'");
        target.sideBar = finder.castView(view, R.id.sidrbar, "field 'sideBar'");
        view = finder.findRequiredView(source, R.id.text_letter, "field 'letterText'");
        target.letterText = finder.castView(view, R.id.text_letter, "field 'letterText'");
        view = finder.findRequiredView(source, R.id.contacts_list, "field 'sortListView'");
        target.sortListView = finder.castView(view, R.id.contacts_list, "field 'sortListView'");
        view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        // This is the text of the sticky section header, which ContactsActivity relabels while the
        // list scrolls.
        view = finder.findRequiredView(source, R.id.title_layout_catalog, "field 'title'");
        target.title = finder.castView(view, R.id.title_layout_catalog, "field 'title'");
        view = finder.findRequiredView(source, R.id.empty_relative, "field 'emptyLayout'");
        target.emptyLayout = finder.castView(view, R.id.empty_relative, "field 'emptyLayout'");
        view = finder.findRequiredView(source, R.id.back_imgbtn, "method 'onBackClick'");
        // Debounced so that repeated clicks delivered back to back are filtered out before they
        // reach onBackClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onBackClick();
            }
          });
    }

    @Override public void unbind(T target) {
        target.titleText = null;
        target.linkLayout = null;
        target.sideBar = null;
        target.letterText = null;
        target.sortListView = null;
        target.titleLayout = null;
        target.title = null;
        target.emptyLayout = null;
    }
}
