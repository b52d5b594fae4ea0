/*
 * Opens the article detail page for a tapped news entry. The clicked item's id goes into a Bundle
 * under articleId, and the activity navigates to ArticleDetailActivity.
 */
package com.dordelio.teaworm.ui.activity.find;

import android.os.Bundle;
import android.view.View;

import com.dordelio.teaworm.entity.TeaMsgObject;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.listener.TalkItemListener;
import com.dordelio.teaworm.ui.activity.home.ArticleDetailActivity;

import java.util.ArrayList;

/**
 * 点击茶讯列表项: 打开文章详情
 */
class TeaMsgItemClickListener implements TalkItemListener {
    final TeaMsgActivity activity;
    final ArrayList<TeaMsgObject> items;

    TeaMsgItemClickListener(TeaMsgActivity activity, ArrayList<TeaMsgObject> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(View v, int position, TeaMsgObject item) {
        // Taps that CommonUtils reports as a fast double click are ignored.
        if (!CommonUtils.isFastDoubleClick()) {
            Bundle bundle = new Bundle();
            // The id comes from the item passed in, not from a lookup in items, so the list held
            // here is not consulted.
            bundle.putString("articleId", item.getFdId());
            activity.readyGo(ArticleDetailActivity.class, bundle);
        }
    }
}
