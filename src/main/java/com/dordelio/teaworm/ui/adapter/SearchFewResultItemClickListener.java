/*
 * Click handler for one search result row that forwards the stored result to the click listener of
 * its SearchFewResultAdapter, through the OnNoDoubleClickListener base.
 */
package com.dordelio.teaworm.ui.adapter;

import android.view.View;

import com.dordelio.teaworm.entity.SearchResultObject;
import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;

class SearchFewResultItemClickListener extends OnNoDoubleClickListener {

    final SearchFewResultAdapter adapter;
    final SearchResultObject result;

    SearchFewResultItemClickListener(SearchFewResultAdapter adapter, SearchResultObject result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The adapter's listener is looked up at click time, and the click is ignored while none
        // is set.
        if (adapter.clickListener != null) {
            adapter.clickListener.onResultClick(result);
        }
    }
}
