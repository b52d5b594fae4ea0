/*
 * Handles the interactive parts of a talk detail screen through one ImageListener. A tag opens
 * that user's personal center, and an image tap opens PictureScanActivity with an animated
 * transition. The chat action starts a RongIM private chat with the author, and a topic tab opens
 * TalkTabDetailActivity. Every handler works from its arguments and fields of TalkDetailActivity.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.dordelio.teaworm.RongUserInfo;
import com.dordelio.teaworm.library.entity.ImageObject;
import com.dordelio.teaworm.library.entity.TalkTabObject;
import com.dordelio.teaworm.listener.ImageListener;
import com.dordelio.teaworm.ui.activity.PictureScanActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;

class TalkDetailActionListener implements ImageListener {
    final TalkDetailActivity activity;

    TalkDetailActionListener(TalkDetailActivity talkDetailActivity) {
        activity = talkDetailActivity;
    }


    @Override
    public void onTagClick(String uid) {
        activity.openPersonalCenter(uid);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onImagesClick(ArrayList<ImageObject> urls, int position, View view) {
        // The picture screen receives the whole image list under "urls" and the tapped index under
        // "index", so it can open at the tapped image.
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("urls", urls);
        extras.putInt("index", position);
        ActivityOptionsCompat makeSceneTransitionAnimation;
        // From API 21 a shared-element transition animates from the tapped view under the name
        // "picture", which the target screen's view must share. Older versions scale up from the
        // view's own bounds instead.
        if (Build.VERSION.SDK_INT >= 21) {
            makeSceneTransitionAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation
                    (activity, view, "picture");
        } else {
            makeSceneTransitionAnimation = ActivityOptionsCompat.makeScaleUpAnimation
                    (view, 0, 0, view.getWidth(), view.getHeight());
        }
        Intent intent = new Intent(activity, PictureScanActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent, makeSceneTransitionAnimation.toBundle());
    }

    @Override
    public void onClick(View view) {//私聊
        // The chat starts only once talkDetail has loaded and its talkable flag is not "0";
        // otherwise the tap does nothing.
        if (activity.talkDetail != null && !activity.talkDetail.getIsTalkable().equals("0")) {
            // Gives RongUserInfo the author's uid, nickname and avatar URI before the chat opens,
            // so the chat has this user's details.
            RongUserInfo.getInstance().refreshUserInfo(new UserInfo(activity.talkDetail.getUid(), activity.talkDetail
                    .getNickName(), Uri.parse(activity.talkDetail.getHeadImg())));
            RongIM.getInstance().startPrivateChat(activity, activity.talkDetail.getUid(), activity
                    .talkDetail.getNickName());
        }
    }

    @Override
    public void onTabChanged(TalkTabObject tabDetailObject) {
        // The next screen reads the tab's id and name under the keys "tabId" and "tabName".
        Bundle extras = new Bundle();
        extras.putString("tabId", tabDetailObject.getTagId());
        extras.putString("tabName", tabDetailObject.getTagName());
        activity.readyGo(TalkTabDetailActivity.class, extras);
    }
}
