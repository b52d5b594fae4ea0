/*
 * Receives the server reply after a share on a third-party platform and posts a message to the
 * share dialog's handler that identifies the platform; on error it logs the error type and shows
 * the message as a toast.
 */
package com.dordelio.teaworm.ui.view;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;

import org.json.JSONObject;

class PlatformShareListener implements RequestCallback {

    final ShareDialog.ShareResultListener holder;
    final Platform platform;

    PlatformShareListener(ShareDialog.ShareResultListener shareResultListener, Platform platform) {
        this.holder = shareResultListener;
        this.platform = platform;
    }

    @Override
    public void onResult(int resultType, String data, String totalCount, JSONObject extra) {
        // Platform names map to message codes QQ 1, Wechat 2, WechatMoments 3 and SinaWeibo 4; any
        // other platform posts no message.
        if (platform.getName().equals(QQ.NAME)) {
            holder.shareDialog.handler.sendEmptyMessage(1);
        } else if (platform.getName().equals(Wechat.NAME)) {
            holder.shareDialog.handler.sendEmptyMessage(2);
        } else if (platform.getName().equals(WechatMoments.NAME)) {
            holder.shareDialog.handler.sendEmptyMessage(3);
        } else if (platform.getName().equals(SinaWeibo.NAME)) {
            holder.shareDialog.handler.sendEmptyMessage(4);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType type, String msg) {
        // Errors never reach the handler, so the dialog gets no platform message for them.
        Logger.i("type              " + type);
        ToastUtils.showToast(msg);
    }
}
