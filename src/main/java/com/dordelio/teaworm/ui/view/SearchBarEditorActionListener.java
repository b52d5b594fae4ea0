/*
 * Treats the keyboard's search action in the search bar's field as a search, passing the bar's
 * current text to searchBarListener's onShowMessage; other actions are ignored.
 */
package com.dordelio.teaworm.ui.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchBarEditorActionListener implements TextView.OnEditorActionListener {

    final SearchBarView searchBarView;

    SearchBarEditorActionListener(SearchBarView searchBarView) {
        this.searchBarView = searchBarView;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (searchBarView.searchBarListener != null) {
                searchBarView.searchBarListener.onShowMessage(searchBarView.text);
            }
        }
        // Returning false leaves the event unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
