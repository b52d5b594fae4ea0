/*
 * Filters the remind list on every text change by passing the full current text to filterList. It
 * also hides the pinned letter header, which RemindListScrollListener otherwise keeps showing. The
 * before and after callbacks do nothing.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class RemindListSearchWatcher implements TextWatcher {
    final RemindListActivity activity;

    RemindListSearchWatcher(RemindListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.titleLayout.setVisibility(View.GONE);
        activity.filterList(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
