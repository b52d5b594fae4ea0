/*
 * Connects PersonalCertificationActivity's fields and handlers to its layout. bind finds each
 * required view in source, casts it into the matching field and attaches listener objects for the
 * click and text-change handlers. unbind clears the five fields but leaves those listeners on the
 * views.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.RoundImageView;

public class PersonalCertificationActivity$$ViewBinder<T extends PersonalCertificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'titleTxt'");
    target.titleTxt = (TextView) finder.castView(view, R.id.text_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.img_status_msg_add, "field 'statusImg' and method 'onIdentityClick'");
    target.statusImg = (RoundImageView) finder.castView(view, R.id.img_status_msg_add, "field 'statusImg'");
    view.setOnClickListener(new PersonalCertificationIdentityClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img_status_position_add, "field 'positionImg' and method 'onPositionClick'");
    target.positionImg = (RoundImageView) finder.castView(view, R.id.img_status_position_add, "field 'positionImg'");
    view.setOnClickListener(new PersonalCertificationPositionClickListener(this, target));
    // The explanation box gets a text watcher rather than a click listener, so onEditTextChange
    // runs on every edit; the view is cast to TextView because addTextChangedListener is declared
    // there.
    view = finder.findRequiredView(source, R.id.edt_status_explain, "field 'comfirmTxt' and method 'onEditTextChange'");
    target.comfirmTxt = (EditText) finder.castView(view, R.id.edt_status_explain, "field 'comfirmTxt'");
    ((TextView) view).addTextChangedListener(new PersonalCertificationTextWatcher(this, target));
    view = finder.findRequiredView(source, R.id.txt_opinion_info, "field 'opinionInfoTxt'");
    target.opinionInfoTxt = (TextView) finder.castView(view, R.id.txt_opinion_info, "field 'opinionInfoTxt'");
    // Back and submit are bound only to methods, so unbind has no field to clear for them.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "method 'toFinish'");
    view.setOnClickListener(new PersonalCertificationFinishClickListener(this, target));
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClick'");
    view.setOnClickListener(new PersonalCertificationSubmitClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.titleTxt = null;
    target.statusImg = null;
    target.positionImg = null;
    target.comfirmTxt = null;
    target.opinionInfoTxt = null;
  }
}
