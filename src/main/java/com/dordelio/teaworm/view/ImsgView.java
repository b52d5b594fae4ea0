/*
 * System message detail callbacks. The data arrives as an untyped Object, which the implementer
 * must cast to use.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.utils.ApiClient;

/**
 * 系统消息详情
 * 接口
 */
public interface ImsgView extends BaseUIView {
    void onFail(ApiClient.ErrorType errorType, String msg);

    void onShow(Object data);
}
