/*
 * Opens the detail screen for a tapped home-list entry. The entry's content type chooses the
 * target: a personal center, a house detail, or, for any other type, an article or a generic web
 * page chosen by the entry's url. Each target gets its own bundle keys.
 */
package com.dordelio.teaworm.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.dordelio.teaworm.entity.HomePageObject;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.listener.PositionListener;
import com.dordelio.teaworm.ui.activity.home.ArticleDetailActivity;
import com.dordelio.teaworm.ui.activity.personal.PersonalCenterActivity;
import com.dordelio.teaworm.ui.activity.teahouse.BasicWebActivity;
import com.dordelio.teaworm.ui.activity.teahouse.HouseDetailActivity;

class HomeItemClickListener implements PositionListener {
    final HomeFragment fragment;

    HomeItemClickListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void onPositionSelected(int i) {
        int position = i;
        Logger.i("home List" + position);
        String url;
        String icon;
        // skip the header row when the adapter has one
        if (fragment.homeAdapter.hasHeader()) {
            // With a header, tap index 0 reads adapter item 1, index 2 reads item 3, and so on;
            // without one the index is used as is.
            position = i + 1;
        }
        HomePageObject homePageObject = (HomePageObject) fragment.homeAdapter.getItemAt(position);
        // A missing item ends the tap without any navigation.
        if (homePageObject != null) {
            url = homePageObject.getUrl();
            icon = homePageObject.getImage();
            String contentType = homePageObject.getContentType();

            Bundle bundle = new Bundle();
            // Types "1" and "3" use the content id as the target key; every other type, unknown
            // values included, takes the url path below.
            switch (contentType) {
                case "1":
                    bundle.putString("uid", homePageObject.getContentId());
                    fragment.readyGo(PersonalCenterActivity.class, bundle);
                    break;
                case "3":
                    bundle.putString("houseId", homePageObject.getContentId());
                    fragment.readyGo(HouseDetailActivity.class, bundle);
                    break;
                default:
                    // Without a url there is nowhere to go, so the tap is ignored.
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    bundle.putString("url", url);
                    // Article urls carry the title, subtitle, icon and the collect and praise
                    // states, so the article screen opens with them already set.
                    if (url.contains("/find/fdDetail/")) {
                        bundle.putString("articleId",
                                homePageObject.getContentId());
                        bundle.putString("title", homePageObject.getTitle());
                        bundle.putString("content", homePageObject.getSubTitle());
                        bundle.putString("img", homePageObject.getIcon());
                        bundle.putBoolean("isCollection",
                                homePageObject.getIsCollection());
                        bundle.putBoolean("isPraise",
                                homePageObject.getIsPraise());
                        fragment.readyGo(ArticleDetailActivity.class, bundle);
                    } else {
                        bundle.putString("title", "详情");
                        // An empty icon string is passed as null, so the web screen sees no image
                        // rather than a blank one.
                        bundle.putString("imgUrl",
                                TextUtils.isEmpty(icon) ? null : icon);
                        // Sharing is turned on only for urls containing the topic-list path.
                        bundle.putBoolean("share", url.contains("/topicList/"));
                        fragment.readyGo(BasicWebActivity.class, bundle);
                    }
                    break;
            }

        }
    }
}
