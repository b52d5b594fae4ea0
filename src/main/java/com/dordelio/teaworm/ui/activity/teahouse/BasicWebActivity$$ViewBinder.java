/*
 * Binds BasicWebActivity's content layout, title and back and share buttons by resource id, and
 * attaches a click listener to each button. unbind clears those four fields.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

public class BasicWebActivity$$ViewBinder<T extends BasicWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_content, "field 'contentLayout'");
    target.contentLayout = (ViewGroup) finder.castView(view, R.id.layout_content, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = (TextView) finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // Back and share are both routed to the activity's onClick, but each button gets its own
    // listener class.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onClick'");
    target.imgbtnBack = (ImageButton) finder.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'");
    view.setOnClickListener(new BasicWebClickListener(this, target));
    view = finder.findRequiredView(source, R.id.imgbtn_share, "field 'imgbtnShare' and method 'onClick'");
    target.imgbtnShare = (ImageButton) finder.castView(view, R.id.imgbtn_share, "field 'imgbtnShare'");
    view.setOnClickListener(new BasicWebActivityClickListener(this, target));
  }

  /**
   * Only the field references are nulled; the listeners remain attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.contentLayout = null;
    target.txtTitle = null;
    target.imgbtnBack = null;
    target.imgbtnShare = null;
  }
}
