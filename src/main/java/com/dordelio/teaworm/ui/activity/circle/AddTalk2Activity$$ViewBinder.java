/*
 * Wires the views of AddTalk2Activity's layout into its fields and hooks up its listeners, then
 * clears those fields on unbind. bind looks up each view by id in source through the Finder and
 * casts it to the field's type. For interactive views, it also attaches a watcher or click
 * listener built from this binder and the target. unbind then nulls each field that bind assigned.
 * The description string passed with each lookup names the field and the target method, and
 * becomes the failure text when a required view is missing or has the wrong type.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

public class AddTalk2Activity$$ViewBinder<T extends AddTalk2Activity> implements ButterKnife.ViewBinder<T> {

  /**
   * Lookups run in one pass, and the first missing or mistyped view stops binding with the
   * Finder's failure, leaving later fields unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.addTalkTxt = finder.castView((View) finder.findRequiredView(source, R.id.txt_addTalk, "field 'addTalkTxt'"), R.id.txt_addTalk, "field 'addTalkTxt'");
    View view;
    // The edit box is both stored as contentTxt and given a text watcher, so one lookup serves the
    // field and the onContextTextChange hook; the cast to TextView is only there to reach
    // addTextChangedListener.
    view = (View) finder.findRequiredView(source, R.id.edit_txt_content, "field 'contentTxt' and method 'onContextTextChange'");
    target.contentTxt = finder.castView(view, R.id.edit_txt_content, "field 'contentTxt'");
    ((TextView) view).addTextChangedListener(new AddTalkTextWatcher(this,target));
    view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'submitBtn' and method 'onSendClick'");
    target.submitBtn = finder.castView(view, R.id.btn_submit, "field 'submitBtn'");
    view.setOnClickListener(new AddTalkSendClickListener(this,target));
    target.remindTxt = finder.castView((View) finder.findRequiredView(source, R.id.txt_remind, "field 'remindTxt'"), R.id.txt_remind, "field 'remindTxt'");
    target.tabsTxt = finder.castView((View) finder.findRequiredView(source, R.id.txt_tabs, "field 'tabsTxt'"), R.id.txt_tabs, "field 'tabsTxt'");
    view = (View) finder.findRequiredView(source, R.id.layout_location, "field 'locationLayout' and method 'onLocationClick'");
    target.locationLayout = finder.castView(view, R.id.layout_location, "field 'locationLayout'");
    view.setOnClickListener(new AddTalkLocationClickListener(this,target));
    target.locationText = finder.castView((View) finder.findRequiredView(source, R.id.text_location, "field 'locationText'"), R.id.text_location, "field 'locationText'");
    target.postionTips = finder.castView((View) finder.findRequiredView(source, R.id.img_position, "field 'postionTips'"), R.id.img_position, "field 'postionTips'");
    target.emojiButton = finder.castView((View) finder.findRequiredView(source, R.id.emoji_img, "field 'emojiButton'"), R.id.emoji_img, "field 'emojiButton'");
    target.frameLayout = finder.castView((View) finder.findRequiredView(source, R.id.frame_layout, "field 'frameLayout'"), R.id.frame_layout, "field 'frameLayout'");
    target.emojiLayout = finder.castView((View) finder.findRequiredView(source, R.id.emoji_layout, "field 'emojiLayout'"), R.id.emoji_layout, "field 'emojiLayout'");
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_picture, "field 'mRecyclerView'"), R.id.recycler_view_picture, "field 'mRecyclerView'");
    // These four views have no field on the target; they are looked up only to attach click
    // listeners, so unbind has nothing of theirs to clear.
    view = (View) finder.findRequiredView(source, R.id.keyboard_text, "method 'onKeyboardClick'");
    view.setOnClickListener(new AddTalkKeyboardClickListener(this,target));
    view = (View) finder.findRequiredView(source, R.id.imgbtn_cancel, "method 'onCancelClick'");
    view.setOnClickListener(new AddTalkCancelClickListener(this,target));
    view = (View) finder.findRequiredView(source, R.id.layout_tab, "method 'onTabSelectClick'");
    view.setOnClickListener(new AddTalkTabSelectClickListener(this,target));
    view = (View) finder.findRequiredView(source, R.id.layout_remind, "method 'onRemindClick'");
    view.setOnClickListener(new AddTalkRemindClickListener(this,target));
  }

  /**
   * Only the twelve view fields are nulled; the listeners attached in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.addTalkTxt = null;
    target.contentTxt = null;
    target.submitBtn = null;
    target.remindTxt = null;
    target.tabsTxt = null;
    target.locationLayout = null;
    target.locationText = null;
    target.postionTips = null;
    target.emojiButton = null;
    target.frameLayout = null;
    target.emojiLayout = null;
    target.mRecyclerView = null;
  }
}
