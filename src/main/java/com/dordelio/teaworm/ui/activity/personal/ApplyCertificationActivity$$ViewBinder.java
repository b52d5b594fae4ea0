/*
 * Binds an ApplyCertificationActivity for ButterKnife. bind looks up the title and the container
 * layout, plus the text view and row of each of the personal, official and other entries, and
 * stores all eight views in the activity's fields. The three rows and the back button get click
 * listeners that call toPersonalCer, toOfficialCer, onOtherCer and toFinish; only onOtherCer
 * receives the clicked view. unbind nulls the eight fields.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.teaworm.R;

public class ApplyCertificationActivity$$ViewBinder<T extends com.dordelio.teaworm.ui.activity.personal.ApplyCertificationActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Any missing id or wrong view type makes findRequiredView or castView throw, so the layout
    // must keep all of these ids with matching types.
    view = finder.findRequiredView(source, R.id.text_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.text_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.txt_personal_certification, "field 'personalCertification'");
    target.personalCertification = finder.castView(view, R.id.txt_personal_certification, "field 'personalCertification'");
    // The same view found here serves both as the personalLayout field and as the click target,
    // which is why its description names both the field and the method.
    view = finder.findRequiredView(source, R.id.layout_personal, "field 'personalLayout' and method 'toPersonalCer'");
    target.personalLayout = finder.castView(view, R.id.layout_personal, "field 'personalLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.toPersonalCer();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_official_certification, "field 'officialCertification'");
    target.officialCertification = finder.castView(view, R.id.txt_official_certification, "field 'officialCertification'");
    view = finder.findRequiredView(source, R.id.layout_official, "field 'officialLayout' and method 'toOfficialCer'");
    target.officialLayout = finder.castView(view, R.id.layout_official, "field 'officialLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.toOfficialCer();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_other_certification, "field 'otherCerfitication'");
    target.otherCerfitication = finder.castView(view, R.id.txt_other_certification, "field 'otherCerfitication'");
    view = finder.findRequiredView(source, R.id.layout_other, "field 'otherLayout' and method 'onOtherCer'");
    target.otherLayout = finder.castView(view, R.id.layout_other, "field 'otherLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.onOtherCer(view);
      }
    });
    // The back button is bound only for clicks, so unbind has no field to clear for it.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "method 'toFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.toFinish();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleTxt = null;
    target.layout = null;
    target.personalCertification = null;
    target.personalLayout = null;
    target.officialCertification = null;
    target.officialLayout = null;
    target.otherCerfitication = null;
    target.otherLayout = null;
  }
}
