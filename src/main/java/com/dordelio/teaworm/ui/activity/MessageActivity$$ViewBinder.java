/*
 * Binds MessageActivity's views by id: each required view is found in source and cast into the
 * target's field, and the back button gets a MessageBackClickListener that calls back into the
 * target. unbind clears the four view fields so the activity drops those references; the click
 * listener stays on the view.
 */
package com.dordelio.teaworm.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.teaworm.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.text_message_tips, "field 'messageTips'");
    target.messageTips = finder.castView(view, R.id.text_message_tips, "field 'messageTips'");
    view = finder.findRequiredView(source, R.id.text_chat_tips, "field 'chatTips'");
    target.chatTips = finder.castView(view, R.id.text_chat_tips, "field 'chatTips'");
    // The description string is used only in the error findRequiredView raises when the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.back_imgbtn, "method 'onBackClick'");
    view.setOnClickListener(new MessageBackClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.mTabLayout = null;
    target.messageTips = null;
    target.chatTips = null;
  }
}
