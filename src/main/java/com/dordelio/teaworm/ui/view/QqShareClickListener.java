/*
 * Click handler for a share dialog's QQ option. If the QQ app package is installed, it shares the
 * given params through the ShareSDK QQ platform, attaches the dialog's ShareResultListener and
 * dismisses the dialog. Otherwise it only shows a toast asking the user to install QQ, and the
 * dialog stays open.
 */
package com.dordelio.teaworm.ui.view;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.dordelio.teaworm.utils.ToastUtils;

class QqShareClickListener implements View.OnClickListener {
    final ShareDialog shareDialog;
    final Platform.ShareParams sp;

    public QqShareClickListener(ShareDialog shareDialog, Platform.ShareParams sp) {
        this.shareDialog = shareDialog;
        this.sp = sp;
    }

    @Override
    public void onClick(View v) {
        if (ToastUtils.isAppInstalled(shareDialog.context, "com.tencent.mobileqq")) {
            Platform qq = ShareSDK.getPlatform(QQ.NAME);
            qq.share(sp);
            qq.setPlatformActionListener(shareDialog.new ShareResultListener());
            shareDialog.dialog.dismiss();
        } else {
            ToastUtils.showToast("请先安装QQ");
        }
    }
}
