/*
 * Connects the comment list screen's views to its fields and click handlers. bind looks up each
 * required view by its id in the source, casts it into the matching field of the target, and
 * attaches click listeners to the back button and the add-comment bar. unbind clears the same six
 * fields so the target no longer holds references to the views. The target's fields are usable
 * only after bind has run.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

public class ArticleCommentListActivity$$ViewBinder<T extends ArticleCommentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so a lookup that fails because the id is missing
    // from the layout reports which field it was.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'title'");
    target.title = finder.castView(view, R.id.txt_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.layout_comment_content, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.layout_comment_content, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.bga_layout, "field 'bgaLayout'");
    target.bgaLayout = finder.castView(view, R.id.bga_layout, "field 'bgaLayout'");
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onClick'");
    target.imgbtnBack = finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    // Each listener is built from both this binder and the target, one for the back button and one
    // for the add-comment bar.
    view.setOnClickListener(
        new ArticleCommentViewClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_bottom_add_comment, "field 'addComment' and method 'onClick'");
    target.addComment = finder.castView(view, R.id.layout_bottom_add_comment, "field 'addComment'");
    view.setOnClickListener(
        new ArticleCommentBinderClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views themselves.
    target.title = null;
    target.contentLayout = null;
    target.recyclerView = null;
    target.bgaLayout = null;
    target.imgbtnBack = null;
    target.addComment = null;
  }
}
