/*
 * Maps search bar events on SearchEnterActivity. onShow closes the page, onCancel opens
 * MainActivity and then closes this page, and onShowMessage stores the typed text as the keyword
 * and searches. onHide clears the query.
 */
package com.dordelio.teaworm.ui.activity.home;

import com.dordelio.teaworm.listener.ProgressListener;
import com.dordelio.teaworm.ui.activity.MainActivity;

class SearchBarListener implements ProgressListener {
    final SearchEnterActivity activity;

    SearchBarListener(final SearchEnterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {
        activity.finish();
    }

    @Override
    public void onHide() {
        activity.searchBar.clearSearch();
        // The hint is recomputed after clearing, just as it is after each category toggle.
        activity.updateSearchHint();
    }

    @Override
    public void onCancel() {
        activity.readyGo(MainActivity.class);
        activity.finish();
    }

    @Override
    public void onShowMessage(CharSequence searchText) {
        activity.keyword = searchText.toString();
        activity.search();
    }
}
