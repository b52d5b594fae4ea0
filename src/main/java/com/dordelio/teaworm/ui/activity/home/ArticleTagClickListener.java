/*
 * Forwards debounced clicks to ArticleTagListActivity.onClick, which takes no argument, so every
 * view wired to this listener triggers the same action.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ArticleTagClickListener extends DebouncingOnClickListener {
    final ArticleTagListActivity$$ViewBinder binder;
    final ArticleTagListActivity activity;

    ArticleTagClickListener(ArticleTagListActivity$$ViewBinder binder, ArticleTagListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
