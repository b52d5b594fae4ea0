/*
 * Connects StatusActivity to its layout. bind looks up each required view in source, stores it in
 * the matching field of target, and attaches click or text-change listeners built from this binder
 * and the target. unbind clears the five stored fields, so those fields are null before bind and
 * after unbind.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

public class StatusActivity$$ViewBinder<T extends StatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the ID is absent from source; the quoted text names the field or
    // method and only appears in that error message.
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    // One looked-up view feeds both the field cast and the listener, because this ID is a field
    // and a click target at once.
    view = finder.findRequiredView(source, R.id.img_status_msg_add, "field 'statusImg' and method 'onIdentityClick'");
    target.statusImg = finder.castView(view, R.id.img_status_msg_add, "field 'statusImg'");
    view.setOnClickListener(
      new StatusIdentityClickListener(
        this, target
    ));
    view = finder.findRequiredView(source, R.id.img_status_position_add, "field 'positionImg' and method 'onPositionClick'");
    target.positionImg = finder.castView(view, R.id.img_status_position_add, "field 'positionImg'");
    view.setOnClickListener(
      new StatusPositionClickListener(
        this, target
    ));
    view = finder.findRequiredView(source, R.id.edt_status_explain, "field 'comfirmTxt' and method 'onEditTextChange'");
    target.comfirmTxt = finder.castView(view, R.id.edt_status_explain, "field 'comfirmTxt'");
    ((TextView) view).addTextChangedListener(
      new StatusExplainTextWatcher(
        this, target
    ));
    view = finder.findRequiredView(source, R.id.txt_opinion_info, "field 'opinionInfoTxt'");
    target.opinionInfoTxt = finder.castView(view, R.id.txt_opinion_info, "field 'opinionInfoTxt'");
    // Back and submit buttons get listeners only and no field, so unbind has nothing of theirs to
    // clear.
    view = finder.findRequiredView(source, R.id.back_imgbtn, "method 'toFinish'");
    view.setOnClickListener(
      new StatusBackClickListener(
        this, target
    ));
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClick'");
    view.setOnClickListener(
      new StatusSubmitClickListener(
        this, target
    ));
  }

  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.statusImg = null;
    target.positionImg = null;
    target.comfirmTxt = null;
    target.opinionInfoTxt = null;
  }
}
