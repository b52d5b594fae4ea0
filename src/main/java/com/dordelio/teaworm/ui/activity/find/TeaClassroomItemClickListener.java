/*
 * Opens the article detail page for a tapped classroom entry. The position is looked up in the
 * items list held here, its id goes into a Bundle under articleId, and the activity navigates to
 * ArticleDetailActivity.
 */
package com.dordelio.teaworm.ui.activity.find;

import android.os.Bundle;

import com.dordelio.teaworm.entity.FindObject;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.listener.PositionListener;
import com.dordelio.teaworm.ui.activity.home.ArticleDetailActivity;

import java.util.ArrayList;

/**
 * 点击茶课堂列表项: 打开文章详情
 */
class TeaClassroomItemClickListener implements PositionListener {
    final TeaClassroomActivity activity;
    final ArrayList<FindObject> items;

    TeaClassroomItemClickListener(TeaClassroomActivity activity, ArrayList<FindObject> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onPositionSelected(int position) {
        // Drops taps that CommonUtils reports as a fast double click, so one tap opens only one
        // detail page.
        if (!CommonUtils.isFastDoubleClick()) {
            Bundle bundle = new Bundle();
            // The position must index the same list the adapter shows; a value out of range
            // throws.
            bundle.putString("articleId", items.get(position).getFdId());
            activity.readyGo(ArticleDetailActivity.class, bundle);
        }
    }
}
