/*
 * Toggles the current article's favourite state through the article presenter, sending "0" when it
 * is already collected and "1" otherwise, always with the fixed argument "3".
 */
package com.dordelio.teaworm.ui.activity.home;

import com.dordelio.teaworm.listener.BaseLifecycleListener;

class CollectTask extends BaseLifecycleListener {
    final ArticleDetailActivity activity;

    CollectTask(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void release() {
        activity.articlePresenter.collect(activity.articleInfo.getId(), "3", activity.articleInfo.getCollectionStatus() ? "0" : "1");
    }
}
