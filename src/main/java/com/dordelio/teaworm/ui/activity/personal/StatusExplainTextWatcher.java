/*
 * Notifies StatusActivity.onEditTextChange on each change to the bound explanation field. The
 * before and after callbacks are left empty, so there is exactly one activity call per edit.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.text.Editable;
import android.text.TextWatcher;

class StatusExplainTextWatcher implements TextWatcher {
    final StatusActivity$$ViewBinder binder;
    final StatusActivity activity;

    StatusExplainTextWatcher(StatusActivity$$ViewBinder binder, StatusActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on every edit, deletions included.
        activity.onEditTextChange();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
