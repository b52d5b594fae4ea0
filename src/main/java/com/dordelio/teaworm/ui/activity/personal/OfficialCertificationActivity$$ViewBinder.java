/*
 * Connects the enterprise-certification form's views to its activity. bind stores the title, the
 * two edit fields and the proof image on the target. It attaches click listeners to the proof
 * image, the back button and the submit button. unbind clears the four stored fields and leaves
 * the listeners attached.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

public class OfficialCertificationActivity$$ViewBinder<T extends com.dordelio.teaworm.ui.activity.personal.OfficialCertificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.text_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.edt_official_name, "field 'officialName'");
    target.officialName = finder.castView(view, R.id.edt_official_name, "field 'officialName'");
    view = finder.findRequiredView(source, R.id.edt_official_tel, "field 'officialTel'");
    target.officialTel = finder.castView(view, R.id.edt_official_tel, "field 'officialTel'");
    // The proof image is both stored as a field and given a click listener, so its description
    // names both the field and the method.
    view = finder.findRequiredView(source, R.id.img_business_prove, "field 'businessProve' and method 'toGetProve'");
    target.businessProve = finder.castView(view, R.id.img_business_prove, "field 'businessProve'");
    view.setOnClickListener(new OfficialCertificationGetProveClickListener(this,target));
    // The back and submit buttons are looked up only to attach listeners and are not kept on the
    // target.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "method 'toFinish'");
    view.setOnClickListener(new OfficialCertificationFinishClickListener(this,target));
    view = finder.findRequiredView(source, R.id.btn_official_submit, "method 'toSubmit'");
    view.setOnClickListener(new OfficialCertificationSubmitClickListener(this,target));
  }

  @Override
  public void unbind(T target) {
    target.titleTxt = null;
    target.officialName = null;
    target.officialTel = null;
    target.businessProve = null;
  }
}
