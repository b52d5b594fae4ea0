/*
 * Opens the video purchase screen for the current article when released, passing the article's id
 * as articleId.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.os.Bundle;

import com.dordelio.teaworm.listener.BaseLifecycleListener;
import com.dordelio.teaworm.ui.activity.personal.BuyVideoActivity;

class BuyVideoTask extends BaseLifecycleListener {
    final ArticleDetailActivity.JsBridge holder;

    BuyVideoTask(ArticleDetailActivity.JsBridge holder) {
        this.holder = holder;
    }

    @Override
    public void release() {
        Bundle bundle = new Bundle();
        // articleInfo must already be loaded when this runs.
        bundle.putString("articleId", holder.activity.articleInfo.getId());
        holder.activity.readyGo(BuyVideoActivity.class, bundle);
    }
}
