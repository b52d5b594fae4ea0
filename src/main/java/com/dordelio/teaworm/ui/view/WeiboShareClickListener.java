/*
 * Click handler for a share dialog's Sina Weibo option. Unlike the other share listeners, it
 * builds fresh params from the dialog's fields.
 */
package com.dordelio.teaworm.ui.view;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.utils.ToastUtils;

class WeiboShareClickListener implements View.OnClickListener {
    final ShareDialog shareDialog;

    public WeiboShareClickListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public void onClick(View v) {
        if (ToastUtils.isAppInstalled(shareDialog.context, "com.sina.weibo")) {
            Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
            Platform.ShareParams share = new Platform.ShareParams();
            // Type 3 shares the title plus a fixed friend-share phrase plus the URL; every other
            // type joins content and URL with no separator.
            if (shareDialog.type == 3) {
                share.setText(shareDialog.title + " 您的好友分享内容给您" + shareDialog.shareUrl);
            } else {
                share.setText(shareDialog.content + shareDialog.shareUrl);
            }
            // An empty image URL falls back to a fixed logo image URL, so a Weibo share always
            // carries an image.
            if (CommonUtils.isEmpty(shareDialog.imgUrl)) {
                share.setImageUrl("http://www.sharehost.example/logo.png");
            } else {
                share.setImageUrl(shareDialog.imgUrl);
            }
            sina.share(share);
            sina.setPlatformActionListener(shareDialog.new ShareResultListener());
            shareDialog.dialog.dismiss();
        } else {
            // Without the Weibo app installed, nothing is shared and the dialog stays open.
            ToastUtils.showToast("请安装新浪微博");
        }
    }
}
