/*
 * Binds AddHouseCommentActivity's views by resource id and wires up its handlers. bind looks up
 * each required view, casts it and stores it on the target, then attaches listeners for submit,
 * cancel and comment text changes. unbind clears the stored field references afterwards.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.GradeView;

/**
 * The binder is generic over T so that subclasses of the activity can use the same binder.
 */
public class AddHouseCommentActivity$$ViewBinder<T extends AddHouseCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each listener is therefore attached right after
    // its view is found, before the variable is overwritten.
    View view;
    // findRequiredView fails with a message naming the field when the id is absent, so a layout
    // missing any of these ids cannot bind.
    view = finder.findRequiredView(source, R.id.txt_name, "field 'nameTxt'");
    target.nameTxt = (TextView) finder.castView(view, R.id.txt_name, "field 'nameTxt'");
    // The submit button both fills a field and gets a click listener holding this binder and the
    // target.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'submitBtn' and method 'onSubmitClick'");
    target.submitBtn = (Button) finder.castView(view, R.id.btn_submit, "field 'submitBtn'");
    view.setOnClickListener(new AddHouseCommentSubmitListener(this, target));
    view = finder.findRequiredView(source, R.id.grade_view, "field 'gradeView'");
    target.gradeView = (GradeView) finder.castView(view, R.id.grade_view, "field 'gradeView'");
    view = finder.findRequiredView(source, R.id.txt_stat, "field 'statTxt'");
    target.statTxt = (TextView) finder.castView(view, R.id.txt_stat, "field 'statTxt'");
    // The comment box gets a TextWatcher, so its handler runs on every edit rather than on a
    // click.
    view = finder.findRequiredView(source, R.id.edit_comment, "field 'commentEdit' and method 'onEditTextChange'");
    target.commentEdit = (EditText) finder.castView(view, R.id.edit_comment, "field 'commentEdit'");
    ((TextView) view).addTextChangedListener(new CommentTextWatcher(this, target));
    view = finder.findRequiredView(source, R.id.txt_edit_info, "field 'editInfoTxt'");
    target.editInfoTxt = (TextView) finder.castView(view, R.id.txt_edit_info, "field 'editInfoTxt'");
    view = finder.findRequiredView(source, R.id.txt_pic_info, "field 'picInfoTxt'");
    target.picInfoTxt = (TextView) finder.castView(view, R.id.txt_pic_info, "field 'picInfoTxt'");
    view = finder.findRequiredView(source, R.id.gridview_photo, "field 'photoGridview'");
    target.photoGridview = (GridView) finder.castView(view, R.id.gridview_photo, "field 'photoGridview'");
    // The cancel button only gets a listener and no field stores it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.imgbtn_cancel, "method 'onCancelClick'");
    view.setOnClickListener(new CommentCancelClickListener(this, target));
  }

  /**
   * Only the field references are nulled; the listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.nameTxt = null;
    target.submitBtn = null;
    target.gradeView = null;
    target.statTxt = null;
    target.commentEdit = null;
    target.editInfoTxt = null;
    target.picInfoTxt = null;
    target.photoGridview = null;
  }
}
