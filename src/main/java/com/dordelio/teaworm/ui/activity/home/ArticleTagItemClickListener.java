/*
 * Opens the article detail screen for a tapped row in the tag list, copying that row's fields from
 * the activity's adapter into the launch bundle.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.os.Bundle;

import com.dordelio.teaworm.entity.HomePageObject;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.listener.PositionListener;

class ArticleTagItemClickListener implements PositionListener {
    final ArticleTagListActivity activity;

    ArticleTagItemClickListener(ArticleTagListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionSelected(int position) {
        Logger.i("articleTag List" + position);
        // The adapter item is cast to HomePageObject; a null item opens nothing.
        HomePageObject entity = (HomePageObject) activity.adapter.getItem(position);
        if (entity != null) {
            Bundle bundle = new Bundle();
            // The keys articleId, url, title, content, img, isCollection and isPraise must match
            // the names the detail screen reads, including the current collection and praise
            // flags.
            bundle.putString("articleId", entity.getId());
            bundle.putString("url", entity.getUrl());
            bundle.putString("title", entity.getTitle());
            bundle.putString("content", entity.getSubTitle());
            bundle.putString("img", entity.getIcon());
            bundle.putBoolean("isCollection", entity.getIsCollection());
            bundle.putBoolean("isPraise", entity.getIsPraise());
            activity.readyGo(ArticleDetailActivity.class, bundle);
        }
    }
}
