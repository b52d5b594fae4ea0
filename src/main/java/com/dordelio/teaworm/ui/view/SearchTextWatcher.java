/*
 * Tracks the search text; only afterTextChanged does any work, and the other two callbacks are
 * left empty.
 */
package com.dordelio.teaworm.ui.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 搜索框输入变化:记下当前关键词,有内容时显示清除按钮
 */
class SearchTextWatcher implements TextWatcher {

    final SearchBarView searchBarView;

    SearchTextWatcher(SearchBarView searchBarView) {
        this.searchBarView = searchBarView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        searchBarView.text = s.toString();
        // Example: deleting the last character gives length 0, so the clear control is turned off.
        searchBarView.controlClear(s.length() > 0);
    }
}
