/*
 * Reports every change to the watched text to OpinionActivity.onEditTextChange, but only from
 * onTextChanged. The before and after hooks do nothing, and the call carries no text or range.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.text.Editable;
import android.text.TextWatcher;

class OpinionTextWatcher implements TextWatcher {
    final OpinionActivity$$ViewBinder binder;
    final OpinionActivity activity;

    OpinionTextWatcher(OpinionActivity$$ViewBinder binder, OpinionActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.onEditTextChange();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
