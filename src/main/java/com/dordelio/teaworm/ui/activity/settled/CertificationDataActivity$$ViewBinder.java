/*
 * Binds the certification-data screen: the title, the licence image, the registration-number
 * field, the submit button and the back button. The image, submit and back views forward clicks to
 * activity handlers. Every edit of the number field calls onContextTextChange.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.RoundImageView;

public class CertificationDataActivity$$ViewBinder<T extends CertificationDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.text_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.img_business_prove, "field 'businessProve' and method 'toSelectPhoto'");
    target.businessProve = finder.castView(view, R.id.img_business_prove, "field 'businessProve'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toSelectPhoto(p0);
      }
    });
    // The number field feeds a TextWatcher in which only onTextChanged acts. It fires on user
    // typing and also on programmatic setText.
    view = finder.findRequiredView(source, R.id.edt_business_num, "field 'businessNum' and method 'onContextTextChange'");
    target.businessNum = finder.castView(view, R.id.edt_business_num, "field 'businessNum'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void afterTextChanged(
          Editable p0) {
      }

      @Override public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3) {
      }

      @Override public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3) {
        target.onContextTextChange();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit_prove, "field 'submitProveBtn' and method 'toSubmit'");
    target.submitProveBtn = finder.castView(view, R.id.btn_submit_prove, "field 'submitProveBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toSubmit(p0);
      }
    });
    // toFinish takes no argument here, unlike the other handlers, so the clicked view is dropped.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "method 'toFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toFinish();
      }
    });
  }

  /**
   * Clears the four view fields. The back button was never stored, and the watcher stays on the
   * EditText.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.businessProve = null;
    target.businessNum = null;
    target.submitProveBtn = null;
  }
}
