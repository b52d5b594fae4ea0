package com.dordelio.teaworm.ui.fragment;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

/**
 * 茶友圈新消息查询: 有新内容("1")时消息按钮显示未读
 */
class CircleDataCallback implements RequestCallback {
    final CircleFragment fragment;

    CircleDataCallback(CircleFragment circleFragment) {
        fragment = circleFragment;
    }

    @Override
    public void onResult(int errorCode, String msg, String result, JSONObject obj) {
        if (errorCode == 1 && fragment.messageBtn != null) {
            if ("1".equals(result)) {
                fragment.messageBtn.setImageResource(R.drawable.img_message_unread);
            } else {
                fragment.messageBtn.setImageResource(R.mipmap.ic_news);
            }
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String msg) {
    }
}
