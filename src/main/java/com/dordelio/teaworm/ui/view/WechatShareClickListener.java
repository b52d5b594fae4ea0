/*
 * Click handler for a share dialog's WeChat chat option. It follows the same path as the Moments
 * listener, checking the same WeChat package, but shares through the ShareSDK Wechat platform. It
 * also forces webpage share type on the given params before sharing.
 */
package com.dordelio.teaworm.ui.view;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.dordelio.teaworm.utils.ToastUtils;

class WechatShareClickListener implements View.OnClickListener {
    final ShareDialog shareDialog;
    final Platform.ShareParams sp;

    public WechatShareClickListener(ShareDialog shareDialog, Platform.ShareParams sp) {
        this.shareDialog = shareDialog;
        this.sp = sp;
    }

    @Override
    public void onClick(View v) {
        if (ToastUtils.isAppInstalled(shareDialog.context, "com.tencent.mm")) {
            // Mutates the passed-in params, so the webpage type remains on that object after this
            // click.
            sp.setShareType(Platform.SHARE_WEBPAGE);    //微信默认分享由链接形式
            Platform weixinfr = ShareSDK.getPlatform(Wechat.NAME);
            weixinfr.share(sp);
            weixinfr.setPlatformActionListener(shareDialog.new ShareResultListener());
            shareDialog.dialog.dismiss();
        } else {
            ToastUtils.showToast("请先安装微信");
        }
    }
}
