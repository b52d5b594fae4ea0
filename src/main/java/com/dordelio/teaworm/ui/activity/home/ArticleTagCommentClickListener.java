/*
 * Click handler for ArticleTagListActivity, guarded against double taps by
 * OnNoDoubleClickListener; its only effect is writing one log line.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.view.View;

import com.dordelio.teaworm.library.base.OnNoDoubleClickListener;
import com.dordelio.teaworm.library.utils.Logger;

class ArticleTagCommentClickListener extends OnNoDoubleClickListener {
    final ArticleTagListActivity activity;

    ArticleTagCommentClickListener(final ArticleTagListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        Logger.i("Loader add comment!");
    }
}
