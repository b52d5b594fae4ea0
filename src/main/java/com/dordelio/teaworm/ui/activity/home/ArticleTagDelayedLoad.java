/*
 * When run, starts the refresh animation on ArticleTagListActivity's refresh layout, so the load
 * begins at the time the runnable is posted to run.
 */
package com.dordelio.teaworm.ui.activity.home;

class ArticleTagDelayedLoad implements Runnable {
    final ArticleTagListActivity activity;

    ArticleTagDelayedLoad(ArticleTagListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.bgaLayout.beginRefreshing();
    }
}
