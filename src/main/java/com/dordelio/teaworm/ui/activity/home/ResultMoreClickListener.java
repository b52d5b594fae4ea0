/*
 * Opens the full result list for one result section. It packs the activity's hot word, its keyword
 * and this section's type into a Bundle under hot, words and type, then starts
 * SearchResultListActivity.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.os.Bundle;
import android.view.View;

import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;

class ResultMoreClickListener extends OnNoDoubleClickListener {
    final SearchResultActivity activity;
    final int type;

    ResultMoreClickListener(final SearchResultActivity activity, final int type) {
        this.activity = activity;
        // The type is fixed at construction, so each section needs its own listener instance.
        this.type = type;
    }

    @Override
    public void onNoDoubleClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("hot", activity.hotWord);
        bundle.putString("words", activity.keyword);
        bundle.putInt("type", type);
        activity.readyGo(SearchResultListActivity.class, bundle);
    }
}
