/*
 * Opens the detail screen for a tapped search result, chosen by the type fixed when the listener
 * was created. Type 1 opens a personal center, type 2 a talk detail and type 3 a teahouse detail,
 * each keyed by the result's content id. Type 4 opens content by URL.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dordelio.teaworm.entity.SearchResultObject;
import com.dordelio.teaworm.listener.PositionListener;
import com.dordelio.teaworm.ui.activity.circle.TalkDetailActivity;
import com.dordelio.teaworm.ui.activity.personal.PersonalCenterActivity;
import com.dordelio.teaworm.ui.activity.teahouse.HouseDetailActivity;

class SearchResultListItemListener implements PositionListener {
    final SearchResultListActivity activity;
    final int type;

    SearchResultListItemListener(final SearchResultListActivity activity, final int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onPositionSelected(int selectedPosition) {
        Bundle bundle = new Bundle();
        // Reads the adapter's current list, so selectedPosition must be within it. A fresh load
        // that cleared the adapter changes what each position refers to.
        SearchResultObject result = activity.adapter.getItems().get(selectedPosition);
        if (null != result) {
            switch (type) {
                case 1:
                    bundle.putString("uid", result.getContentId());
                    activity.readyGo(PersonalCenterActivity.class, bundle);
                    break;
                case 2:
                    bundle.putString("talkId", result.getContentId());
                    activity.readyGo(TalkDetailActivity.class, bundle);
                    break;
                case 3:
                    bundle.putString("houseId", result.getContentId());
                    activity.readyGo(HouseDetailActivity.class, bundle);
                    break;
                case 4:
                    String url = result.getUrl();
                    // Content without a URL opens nothing.
                    if (TextUtils.isEmpty(url)) return;
                    bundle.putString("url", url);
                    bundle.putString("title", "详情");
                    // URLs containing /find/fdDetail/ open ArticleDetailActivity with the article
                    // id. Any other URL goes to the web view intent action, with imgUrl null when
                    // there is no head image and share true only for URLs containing /topicList/.
                    if (url.contains("/find/fdDetail/")) {//文章详情
                        bundle.putString("articleId", result.getContentId());
                        activity.readyGo(ArticleDetailActivity.class, bundle);
                    } else {//其它
                        String headImg = result.getHeadImg();
                        bundle.putString("imgUrl", TextUtils.isEmpty(headImg) ? null : headImg);
                        bundle.putBoolean("share", url.contains("/topicList/"));
                        activity.readyGo(new Intent("com.dordelio.teaworm.Intent_Basic_WebView"), bundle);
                    }
                    break;
                // Any other type ignores the tap.
                default:
                    break;
            }
        }
    }
}
