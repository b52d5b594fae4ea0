/*
 * Click handler for a share dialog's WeChat Moments option. If the WeChat package is installed, it
 * forces webpage share type on the given params, shares them through the ShareSDK WechatMoments
 * platform, attaches the dialog's ShareResultListener and dismisses the dialog. Otherwise it only
 * shows an install-WeChat toast.
 */
package com.dordelio.teaworm.ui.view;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dordelio.teaworm.utils.ToastUtils;

class WechatMomentsShareClickListener implements View.OnClickListener {
    final ShareDialog shareDialog;
    final Platform.ShareParams sp;

    public WechatMomentsShareClickListener(ShareDialog shareDialog, Platform.ShareParams sp) {
        this.shareDialog = shareDialog;
        this.sp = sp;
    }

    @Override
    public void onClick(View v) {
        if (ToastUtils.isAppInstalled(shareDialog.context, "com.tencent.mm")) {
            // This mutates the params object passed in, so the webpage share type stays set on it
            // for any later use.
            sp.setShareType(Platform.SHARE_WEBPAGE);//微信朋友圈默认为链接形式分享
            Platform weixinf = ShareSDK.getPlatform(WechatMoments.NAME);
            weixinf.share(sp);
            weixinf.setPlatformActionListener(shareDialog.new ShareResultListener());
            shareDialog.dialog.dismiss();
        } else {
            ToastUtils.showToast("请先安装微信");
        }
    }
}
