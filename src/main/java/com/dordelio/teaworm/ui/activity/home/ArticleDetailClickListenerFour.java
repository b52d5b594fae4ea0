/*
 * Forwards debounced clicks on a bound view to ArticleDetailActivity.onClick, passing the clicked
 * view so the activity can tell which control fired; DebouncingOnClickListener drops clicks that
 * arrive in quick succession.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ArticleDetailClickListenerFour extends DebouncingOnClickListener {
    final ArticleDetailActivity$$ViewBinder binder;
    final ArticleDetailActivity activity;

    ArticleDetailClickListenerFour(ArticleDetailActivity$$ViewBinder binder, ArticleDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
