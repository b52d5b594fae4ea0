/*
 * Connects TeaCardRuleActivity to its layout by assigning the title and top text views and
 * attaching a listener to the back image. unbind clears both fields.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

public class TeaCardRuleActivity$$ViewBinder<T extends TeaCardRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_top_title, "field 'topTitleTxt'");
    target.topTitleTxt = finder.castView(view, R.id.txt_top_title, "field 'topTitleTxt'");
    view = finder.findRequiredView(source, R.id.txt_top_text, "field 'topTextTxt'");
    target.topTextTxt = finder.castView(view, R.id.txt_top_text, "field 'topTextTxt'");
    // The description string names toFinish, the activity method this click corresponds to, and it
    // appears in the exception if the view is missing.
    view = finder.findRequiredView(source, R.id.img_top_img, "method 'toFinish'");
    view.setOnClickListener(new TeaCardRuleFinishClickListener(this,target));
  }

  @Override public void unbind(T target) {
    target.topTitleTxt = null;
    target.topTextTxt = null;
  }
}
