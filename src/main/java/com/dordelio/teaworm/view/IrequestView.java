/*
 * Generic request outcome: success passes an untyped Object, and failure passes the ApiClient
 * error type and message.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.utils.ApiClient;

/**
 * 请求接口
 */
public interface IrequestView extends BaseUIView {
    void onSuccess(Object msg);
    void onFail(ApiClient.ErrorType type, String msg);
}
