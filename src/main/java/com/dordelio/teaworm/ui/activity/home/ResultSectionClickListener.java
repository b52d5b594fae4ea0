/*
 * Turns a row tap inside one result section's list into activity.openResult. The row is looked up
 * in the section adapter's current results, and the section index given at construction is passed
 * along.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.view.View;

import com.linearlistview.LinearListView;
import com.dordelio.teaworm.entity.SearchResultObject;
import com.dordelio.teaworm.ui.adapter.SearchFewResultAdapter;

class ResultSectionClickListener implements LinearListView.OnItemClickListener {
    final SearchResultActivity activity;
    final SearchFewResultAdapter adapter;
    final int position;

    ResultSectionClickListener(final SearchResultActivity activity, final SearchFewResultAdapter adapter, final int section) {
        this.activity = activity;
        this.adapter = adapter;
        // The field named position holds the section index, not the row; the row index arrives as
        // pos in onItemClick.
        this.position = section;
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int pos, long id) {
        final SearchResultObject result = adapter.getResults().get(pos);
        // A null entry in the results list is ignored instead of being opened.
        if (result != null) {
            activity.openResult(result, position);
        }
    }
}
