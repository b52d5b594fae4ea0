/*
 * Wires the basic-information settlement screen's views to its activity: bind looks up each view
 * by resource id, stores it in the matching target field and, for the tappable rows and buttons,
 * attaches a click listener that calls the activity's handler with the clicked view. A missing
 * view fails binding at once. The description string names the field or method in the resulting
 * error. unbind later clears every stored field, so bind must run first. The listeners are not
 * removed.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.teaworm.R;

/**
 * Generic over T so that subclasses of BasicInfoActivity can be bound through the same code.
 */
public class BasicInfoActivity$$ViewBinder<T extends BasicInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is where views are searched and finder says how to search it. target is final because
   * the anonymous listeners capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is absent, so the field
    // assignments below never store null.
    view = finder.findRequiredView(source, R.id.txt_top_text, "field 'saveTxt'");
    target.saveTxt = finder.castView(view, R.id.txt_top_text, "field 'saveTxt'");
    view = finder.findRequiredView(source, R.id.txt_top_title, "field 'topTitleTxt'");
    target.topTitleTxt = finder.castView(view, R.id.txt_top_title, "field 'topTitleTxt'");
    // One lookup serves both the cityLayout field and the toCity click handler, hence the combined
    // description.
    view = finder.findRequiredView(source, R.id.ll_settled_city, "field 'cityLayout' and method 'toCity'");
    target.cityLayout = finder.castView(view, R.id.ll_settled_city, "field 'cityLayout'");
    // The debouncing listener suppresses a second click that arrives while one is still being
    // handled, so a quick double tap does not call toCity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toCity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_settled_city, "field 'cityText'");
    target.cityText = finder.castView(view, R.id.txt_settled_city, "field 'cityText'");
    view = finder.findRequiredView(source, R.id.ll_settled_name, "field 'nameLayout' and method 'toName'");
    target.nameLayout = finder.castView(view, R.id.ll_settled_name, "field 'nameLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toName(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_settled_name, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.txt_settled_name, "field 'nameText'");
    // nameInputLayout and nameEdit are only bound as fields. Any show or hide of the input row is
    // left to the activity.
    view = finder.findRequiredView(source, R.id.ll_settled_name_input, "field 'nameInputLayout'");
    target.nameInputLayout = finder.castView(view, R.id.ll_settled_name_input, "field 'nameInputLayout'");
    view = finder.findRequiredView(source, R.id.edit_settled_name, "field 'nameEdit'");
    target.nameEdit = finder.castView(view, R.id.edit_settled_name, "field 'nameEdit'");
    // The clear icon is both a field and a click target, so the activity can toggle its visibility
    // and also react to taps on it.
    view = finder.findRequiredView(source, R.id.img_settled_name_clear, "field 'nameClear' and method 'toNameClear'");
    target.nameClear = finder.castView(view, R.id.img_settled_name_clear, "field 'nameClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toNameClear(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_settled_tel, "field 'telLayout' and method 'toTel'");
    target.telLayout = finder.castView(view, R.id.ll_settled_tel, "field 'telLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toTel(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_settled_tel, "field 'telText'");
    target.telText = finder.castView(view, R.id.txt_settled_tel, "field 'telText'");
    view = finder.findRequiredView(source, R.id.ll_settled_time, "field 'timeLayout' and method 'toTimePicker'");
    target.timeLayout = finder.castView(view, R.id.ll_settled_time, "field 'timeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toTimePicker(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_settled_time, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.txt_settled_time, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.ll_settled_introduction, "field 'introductionLayout' and method 'toAddIntroduction'");
    target.introductionLayout = finder.castView(view, R.id.ll_settled_introduction, "field 'introductionLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toAddIntroduction(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_settled_introduction, "field 'introductionText'");
    target.introductionText = finder.castView(view, R.id.txt_settled_introduction, "field 'introductionText'");
    // btnNextStep gets a field and the toNextStep handler. The field lets the activity change the
    // button's state before a tap.
    view = finder.findRequiredView(source, R.id.settled_step_next, "field 'btnNextStep' and method 'toNextStep'");
    target.btnNextStep = finder.castView(view, R.id.settled_step_next, "field 'btnNextStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toNextStep(p0);
      }
    });
    // The top-bar image has only a handler and no field. That is why it has no matching line in
    // unbind.
    view = finder.findRequiredView(source, R.id.img_top_img, "method 'toFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toFinish(p0);
      }
    });
  }

  /**
   * Nulls the sixteen bound fields so the activity no longer holds its views. Click listeners set
   * in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.saveTxt = null;
    target.topTitleTxt = null;
    target.cityLayout = null;
    target.cityText = null;
    target.nameLayout = null;
    target.nameText = null;
    target.nameInputLayout = null;
    target.nameEdit = null;
    target.nameClear = null;
    target.telLayout = null;
    target.telText = null;
    target.timeLayout = null;
    target.timeText = null;
    target.introductionLayout = null;
    target.introductionText = null;
    target.btnNextStep = null;
  }
}
