/*
 * Outcome of official certification: onSuccess carries nothing, and onFail carries the error type
 * and message.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.utils.ApiClient;

/**
 * 官方认证
 */
public interface IOfficialCerView extends BaseUIView{
    void onSuccess();

    void onFail(ApiClient.ErrorType type, String msg);
}
