/*
 * Maps search bar events on SearchResultActivity to navigation. onShow closes the page, onHide
 * clears the query, and onCancel opens MainActivity and then closes this page. onShowMessage
 * stores the text as the keyword and starts a new search.
 */
package com.dordelio.teaworm.ui.activity.home;

import com.dordelio.teaworm.listener.ProgressListener;
import com.dordelio.teaworm.ui.activity.MainActivity;

class ResultSearchBarListener implements ProgressListener {
    final SearchResultActivity activity;

    ResultSearchBarListener(final SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {
        activity.finish();
    }

    @Override
    public void onHide() {
        activity.searchBar.clearSearch();
    }

    @Override
    public void onCancel() {
        activity.readyGo(MainActivity.class);
        activity.finish();
    }

    @Override
    public void onShowMessage(CharSequence searchText) {
        // The keyword is stored on the activity before startSearch is called, so the new query
        // replaces the previous one.
        activity.keyword = searchText.toString();
        activity.startSearch();
    }
}
