/*
 * Binds the comment screen's views and handlers: bind looks up each required view by id in the
 * source, casts it into the matching field of the target activity, and attaches click and text
 * listeners that call back into it. unbind clears the same fields so the activity stops holding
 * the views. bind must run before the activity touches any bound field, and a missing id makes
 * findRequiredView fail with the quoted field or method description.
 */
package com.dordelio.teaworm.ui.activity.find;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

public class FindAddCommentActivity$$ViewBinder<T extends FindAddCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.text_title, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'submitBtn' and method 'onSubmitClick'");
    target.submitBtn = finder.castView(view, R.id.btn_submit, "field 'submitBtn'");
    // Submit clicks go through the debouncing SubmitClickListener to onSubmitClick.
    view.setOnClickListener(new SubmitClickListener(this, target));
    // The edit box gets both a field and a CommentTextWatcher; unbind nulls the field but leaves
    // the watcher attached.
    view = finder.findRequiredView(source, R.id.txt_add_comment, "field 'addEdit' and method 'onTextChangeListener'");
    target.addEdit = finder.castView(view, R.id.txt_add_comment, "field 'addEdit'");
    ((TextView) view).addTextChangedListener(new CommentTextWatcher(this, target));
    view = finder.findRequiredView(source, R.id.txt_info, "field 'infoTxt'");
    target.infoTxt = finder.castView(view, R.id.txt_info, "field 'infoTxt'");
    view = finder.findRequiredView(source, R.id.main_activity_emoji, "field 'emojiButton'");
    target.emojiButton = finder.castView(view, R.id.main_activity_emoji, "field 'emojiButton'");
    view = finder.findRequiredView(source, R.id.main_activity_root_view, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.main_activity_root_view, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.emoji_comment_layout, "field 'emojiLayout'");
    target.emojiLayout = finder.castView(view, R.id.emoji_comment_layout, "field 'emojiLayout'");
    // keyboard_text and imgbtn_back get only click handlers and no fields, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.keyboard_text, "method 'onKeyboardClick'");
    view.setOnClickListener(new KeyboardClickListener(this, target));
    view = finder.findRequiredView(source, R.id.imgbtn_back, "method 'onFinishClick'");
    view.setOnClickListener(new FinishClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.submitBtn = null;
    target.addEdit = null;
    target.infoTxt = null;
    target.emojiButton = null;
    target.rootView = null;
    target.emojiLayout = null;
  }
}
