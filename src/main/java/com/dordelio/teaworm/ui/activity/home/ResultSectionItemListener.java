/*
 * Forwards a result clicked through the section adapter's callback to activity.openResult,
 * together with the section position fixed at construction. It receives the result object
 * directly, so no list lookup is needed.
 */
package com.dordelio.teaworm.ui.activity.home;

import com.dordelio.teaworm.entity.SearchResultObject;
import com.dordelio.teaworm.ui.adapter.SearchFewResultAdapter;

class ResultSectionItemListener implements SearchFewResultAdapter.SearchResultClickListener {
    final SearchResultActivity activity;
    final int position;

    ResultSectionItemListener(final SearchResultActivity activity, final int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResultClick(SearchResultObject result) {
        activity.openResult(result, position);
    }
}
