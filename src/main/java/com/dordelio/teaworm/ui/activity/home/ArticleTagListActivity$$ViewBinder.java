/*
 * Binds four views of the tag article list screen (title text, back button, list and refresh
 * layout) onto an ArticleTagListActivity by resource id, and clears them again on unbind. Each
 * view is looked up as required and cast to the field's type before it is assigned.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

public class ArticleTagListActivity$$ViewBinder<T extends ArticleTagListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onClick'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    // The back button's clicks go through an ArticleTagClickListener built from this binder and
    // the target.
    view.setOnClickListener(
      new ArticleTagClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.bga_layout, "field 'bgaLayout'");
    target.bgaLayout = finder.castView(view, R.id.bga_layout, "field 'bgaLayout'");
  }

  /**
   * Drops every reference set in bind, so the activity keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.imgbtnBack = null;
    target.recyclerView = null;
    target.bgaLayout = null;
  }
}
