/*
 * Wires the AddTalkActivity layout to the activity: six views are stored in its fields, a text
 * watcher goes on the content editor, and click listeners go on the submit button, the cancel
 * button and the tab and remind rows. Each lookup uses findRequiredView, so a missing id makes
 * binding fail with the given description text. unbind nulls only the six fields.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

public class AddTalkActivity$$ViewBinder<T extends AddTalkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_addTalk, "field 'addTalkTxt'");
    target.addTalkTxt = finder.castView(view, R.id.txt_addTalk, "field 'addTalkTxt'");
    view = finder.findRequiredView(source, R.id.edit_txt_content, "field 'contentTxt' and method 'onContextTextChange'");
    target.contentTxt = finder.castView(view, R.id.edit_txt_content, "field 'contentTxt'");
    ((TextView) view).addTextChangedListener(new ContentTextWatcher(this, target));
    view = finder.findRequiredView(source, R.id.gridview_photo, "field 'photoGridview'");
    target.photoGridview = finder.castView(view, R.id.gridview_photo, "field 'photoGridview'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'submitBtn' and method 'onSendClick'");
    target.submitBtn = finder.castView(view, R.id.btn_submit, "field 'submitBtn'");
    view.setOnClickListener(new SendClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_remind, "field 'remindTxt'");
    target.remindTxt = finder.castView(view, R.id.txt_remind, "field 'remindTxt'");
    view = finder.findRequiredView(source, R.id.txt_tabs, "field 'tabsTxt'");
    target.tabsTxt = finder.castView(view, R.id.txt_tabs, "field 'tabsTxt'");
    // The cancel, tab and remind views are looked up only to attach listeners and are not kept in
    // fields, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.imgbtn_cancel, "method 'onCancelClick'");
    view.setOnClickListener(new CancelClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_tab, "method 'onTabSelectClick'");
    view.setOnClickListener(new TabClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_remind, "method 'onRemindClick'");
    view.setOnClickListener(new RemindClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.addTalkTxt = null;
    target.contentTxt = null;
    target.photoGridview = null;
    target.submitBtn = null;
    target.remindTxt = null;
    target.tabsTxt = null;
  }
}
