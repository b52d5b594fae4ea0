/*
 * Attaches a PersonalLevelActivity to its layout. bind looks up each required view by id in
 * source, stores the title, level and distance text views into the target's fields, and attaches
 * click listeners to the back button and the level-declare text. unbind clears only the three
 * fields and leaves the listeners on the views.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

public class PersonalLevelActivity$$ViewBinder<T extends com.dordelio.teaworm.ui.activity.personal.PersonalLevelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description when the id is absent from source, so any
    // layout missing one of these five ids cannot be bound.
    view = finder.findRequiredView(source, R.id.text_title, "field 'topTitleTxt'");
    target.topTitleTxt = finder.castView(view, R.id.text_title, "field 'topTitleTxt'");
    view = finder.findRequiredView(source, R.id.txt_level, "field 'levelTxt'");
    target.levelTxt = finder.castView(view, R.id.txt_level, "field 'levelTxt'");
    view = finder.findRequiredView(source, R.id.txt_level_distance, "field 'levelDistanceTxt'");
    target.levelDistanceTxt = finder.castView(view, R.id.txt_level_distance, "field 'levelDistanceTxt'");
    // The back button and declare text are looked up only to receive listeners, so no field holds
    // them and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.imgbtn_back, "method 'toFinish'");
    view.setOnClickListener(new PersonalLevelFinishClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_level_declare, "method 'toLevelDeclare'");
    view.setOnClickListener(new PersonalLevelDeclareClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.topTitleTxt = null;
    target.levelTxt = null;
    target.levelDistanceTxt = null;
  }
}
