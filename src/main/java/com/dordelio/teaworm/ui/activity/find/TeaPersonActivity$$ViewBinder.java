/*
 * Connects a TeaPersonActivity to its layout by assigning its four view fields from the views
 * found by id in source, and sends taps on the top image to a TeaPersonFinishClickListener. unbind
 * sets those fields back to null. Each lookup carries a description of the field or method it
 * serves, and findRequiredView uses that text when reporting a view it cannot find.
 */
package com.dordelio.teaworm.ui.activity.find;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

public class TeaPersonActivity$$ViewBinder<T extends TeaPersonActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.topTitleTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_top_title, "field 'topTitleTxt'"), R.id.txt_top_title, "field 'topTitleTxt'");
    target.topTeaRuleTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_top_text, "field 'topTeaRuleTxt'"), R.id.txt_top_text, "field 'topTeaRuleTxt'");
    target.layout = (BGARefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_bga, "field 'layout'"), R.id.layout_bga, "field 'layout'");
    target.teaPersonList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.list_teaPerson, "field 'teaPersonList'"), R.id.list_teaPerson, "field 'teaPersonList'");
    ((View) finder.findRequiredView(source, R.id.img_top_img, "method 'toFinish'")).setOnClickListener(
      new TeaPersonFinishClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.topTitleTxt = null;
    target.topTeaRuleTxt = null;
    target.layout = null;
    target.teaPersonList = null;
  }
}
