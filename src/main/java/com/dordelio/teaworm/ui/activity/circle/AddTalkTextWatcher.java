/*
 * Forwards every text change in AddTalk2Activity's content field to onContextTextChange, so the
 * activity re-evaluates its state on each edit. The before and after callbacks are left empty.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.text.Editable;
import android.text.TextWatcher;

class AddTalkTextWatcher implements TextWatcher{
    final AddTalk2Activity$$ViewBinder binder;
    final AddTalk2Activity activity;

    AddTalkTextWatcher(AddTalk2Activity$$ViewBinder binder, AddTalk2Activity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Called once per edit, after the characters are replaced and before afterTextChanged.
        activity.onContextTextChange();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
