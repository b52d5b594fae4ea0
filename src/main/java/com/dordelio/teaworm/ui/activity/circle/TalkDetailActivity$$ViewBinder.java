/*
 * Wires TalkDetailActivity's views. bind looks up each required view by id in the source, casts it
 * into the matching field, and attaches click listeners to the more button and the back button.
 * findRequiredView throws when an id is missing and uses the description string in its message.
 * unbind clears the five view fields but leaves the click listeners set on the views.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.library.widgets.BottomNavLayout;

public class TalkDetailActivity$$ViewBinder<T extends TalkDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.text_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.more_layout, "field 'moreBtn' and method 'onMoreClick'");
    target.moreBtn = finder.castView(view, R.id.more_layout, "field 'moreBtn'");
    view.setOnClickListener(new TalkDetailMoreClickListener(this, target));
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycler_view, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.bga_layout, "field 'bga'");
    target.bga = finder.castView(view, R.id.bga_layout, "field 'bga'");
    view = finder.findRequiredView(source, R.id.botton_detail, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.botton_detail, "field 'bottomLayout'");
    // The back button only gets a click listener; no field holds it.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "method 'onBackClick'");
    view.setOnClickListener(new TalkDetailBackClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.moreBtn = null;
    target.recycleView = null;
    target.bga = null;
    target.bottomLayout = null;
  }
}
