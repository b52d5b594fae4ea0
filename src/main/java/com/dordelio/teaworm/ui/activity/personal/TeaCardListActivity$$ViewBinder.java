/*
 * Connects TeaCardListActivity to its layout. bind looks up the title text, card list and refresh
 * layout, assigns them to the activity, then attaches click listeners to the back image and the
 * top text. unbind clears the three fields.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

public class TeaCardListActivity$$ViewBinder<T extends TeaCardListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the view is absent, so every id
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.txt_top_title, "field 'topTitleTxt'");
    target.topTitleTxt = finder.castView(view, R.id.txt_top_title, "field 'topTitleTxt'");
    view = finder.findRequiredView(source, R.id.list_teacard, "field 'teacardList'");
    target.teacardList = finder.castView(view, R.id.list_teacard, "field 'teacardList'");
    view = finder.findRequiredView(source, R.id.bga_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.bga_layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.img_top_img, "method 'toFinish'");
    view.setOnClickListener(new TeaCardListFinishClickListener(this,target));
    view = finder.findRequiredView(source, R.id.txt_top_text, "method 'toTeaRule'");
    view.setOnClickListener(new TeaCardListRuleClickListener(this,target));
  }

  /**
   * Only the fields are cleared, and the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.topTitleTxt = null;
    target.teacardList = null;
    target.layout = null;
  }
}
