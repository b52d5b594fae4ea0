/*
 * Forwards each text change in the bound content field to AddTalkActivity.onContextTextChange. The
 * before and after callbacks do nothing, so the activity is notified once per edit.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.text.Editable;
import android.text.TextWatcher;

class ContentTextWatcher implements TextWatcher {
    final AddTalkActivity$$ViewBinder binder;
    final AddTalkActivity activity;

    ContentTextWatcher(AddTalkActivity$$ViewBinder binder, AddTalkActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on every edit, deletions included, so the activity can react to the field's
        // current content.
        activity.onContextTextChange();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
