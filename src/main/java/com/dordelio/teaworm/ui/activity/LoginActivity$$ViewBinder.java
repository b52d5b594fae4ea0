/*
 * Butter Knife binder for LoginActivity. bind looks up each required view by id, stores five of
 * them in the activity's fields and attaches listeners that forward to activity methods: a text
 * watcher on the mobile field and debounced click handlers on the code, login, agreement, close
 * and three social-login views. unbind clears only the five fields.
 */
package com.dordelio.teaworm.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.widgets.TimeButton;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, using the description string in its message;
    // the same view then serves both the field and the text watcher.
    view = finder.findRequiredView(source, R.id.edit_moblie, "field 'moblieEdit' and method 'mobileTextChange'");
    target.moblieEdit = (EditText) finder.castView(view, R.id.edit_moblie, "field 'moblieEdit'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.mobileTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.edit_code, "field 'codeEdit'");
    target.codeEdit = (EditText) finder.castView(view, R.id.edit_code, "field 'codeEdit'");
    view = finder.findRequiredView(source, R.id.btn_verticode, "field 'codeBtn' and method 'onGetVerticode'");
    target.codeBtn = (TimeButton) finder.castView(view, R.id.btn_verticode, "field 'codeBtn'");
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap calls onGetVerticode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onGetVerticode();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'loginBtn' and method 'onLoginSubmitClick'");
    target.loginBtn = (Button) finder.castView(view, R.id.btn_login, "field 'loginBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onLoginSubmitClick();
      }
    });
    view = finder.findRequiredView(source, R.id.surfaceView, "field 'surfaceView'");
    target.surfaceView = (SurfaceView) finder.castView(view, R.id.surfaceView, "field 'surfaceView'");
    // This view only gets a click handler and is not kept in a field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.txt_user_agreement, "method 'onUserAgreementClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onUserAgreementClick();
      }
    });
    view = finder.findRequiredView(source, R.id.img_enter_close, "method 'toClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.toClose();
      }
    });
    view = finder.findRequiredView(source, R.id.img_login_qq, "method 'toLoginQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        // The three social-login handlers receive the clicked view, unlike the other click
        // methods, which take no argument.
        target.toLoginQq(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_login_wechat, "method 'toLoginWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.toLoginWeixin(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_login_weibo, "method 'toLoginWeibo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.toLoginWeibo(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners set in bind stay attached to their views; only the activity's field references are
    // dropped.
    target.moblieEdit = null;
    target.codeEdit = null;
    target.codeBtn = null;
    target.loginBtn = null;
    target.surfaceView = null;
  }
}
