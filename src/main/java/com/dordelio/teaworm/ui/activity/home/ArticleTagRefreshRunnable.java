package com.dordelio.teaworm.ui.activity.home;

class ArticleTagRefreshRunnable implements Runnable {
    final ArticleTagListActivity activity;

    ArticleTagRefreshRunnable(ArticleTagListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.bgaLayout.beginRefreshing();
    }
}
