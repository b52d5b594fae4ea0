/*
 * Binds FreeDescriptionActivity's title text and note button fields, and attaches click listeners
 * to the note, circle and back buttons. unbind clears the two stored fields.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

public class FreeDescriptionActivity$$ViewBinder<T extends FreeDescriptionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = (TextView) finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.my_note_btn, "field 'myNoteBtn' and method 'onNoteClick'");
    target.myNoteBtn = (Button) finder.castView(view, R.id.my_note_btn, "field 'myNoteBtn'");
    view.setOnClickListener(new FreeDescriptionNoteClickListener(this, target));
    // The circle and back buttons get listeners only and no fields, so unbind leaves them alone.
    view = finder.findRequiredView(source, R.id.go_circle_btn, "method 'onCircleClick'");
    view.setOnClickListener(new FreeDescriptionCircleClickListener(this, target));
    view = finder.findRequiredView(source, R.id.back_imgbtn, "method 'onBackClick'");
    view.setOnClickListener(new FreeDescriptionBackClickListener(this, target));
  }

  /**
   * The listeners attached in bind remain on their views after these fields are nulled.
   */
  @Override
  public void unbind(T target) {
    target.titleTxt = null;
    target.myNoteBtn = null;
  }
}
