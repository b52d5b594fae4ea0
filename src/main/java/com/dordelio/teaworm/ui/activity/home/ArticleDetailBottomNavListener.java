/*
 * Routes the article detail screen's bottom bar taps for share, comment and like back into
 * ArticleDetailActivity, reading its article data and flags directly. Share and comment both wait
 * for pendingRefresh, which ArticleDetailHandler sets once the loaded article state has been
 * applied. Like goes straight to the activity's toggleLike.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.os.Bundle;
import android.text.TextUtils;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.library.widgets.BottomNavLayout;
import com.dordelio.teaworm.utils.ToastUtils;

class ArticleDetailBottomNavListener implements BottomNavLayout.OnBottomClickListener {
    final ArticleDetailActivity activity;

    ArticleDetailBottomNavListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShare() {
        // Does nothing until article info exists and pendingRefresh is true, so an early tap is
        // silently ignored.
        if (activity.articleInfo != null && activity.pendingRefresh) {
            if (NetStateReceiver.isNetworkAvailable()) {
                String shareTitle = activity.articleInfo.getTitle();
                String detailTxt = activity.articleInfo.getContent();
                String shareImg = activity.articleInfo.getImage();
                // adsShown is recomputed on each share and is true only when buyState equals "1";
                // buyState must be non-null here or equals throws.
                activity.adsShown = activity.buyState.equals("1");
                Logger.i("share             " + activity.shareUrl);
                // When the article content is empty, the title doubles as the share description.
                ToastUtils.share(activity, activity, shareTitle, CommonUtils.isEmpty(detailTxt) ? shareTitle : detailTxt, shareImg, activity.shareUrl, 3, activity.adsShown);
            } else {
                ToastUtils.show(activity.getString(R.string.notify_network_error));
            }
        }
    }

    @Override
    public void onComment() {
        // The comment list needs a non-empty article id, which is passed under the key "id".
        if (activity.articleInfo != null && !TextUtils.isEmpty(activity.articleInfo.getId()) && activity.pendingRefresh) {
            Bundle bundle = new Bundle();
            bundle.putString("id", activity.articleInfo.getId());
            activity.readyGo(ArticleCommentListActivity.class, bundle);
        }
    }

    @Override
    public void onLike() {
        activity.toggleLike();
    }
}
