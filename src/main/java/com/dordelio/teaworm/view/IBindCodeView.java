/*
 * Outcome of binding with a verification code: a message on success, or the error type and message
 * on failure.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.utils.ApiClient;

/**
 * 绑定验证码
 */
public interface IBindCodeView extends BaseUIView{
    void onSuccess(String msg);

    void onFail(ApiClient.ErrorType type, String msg);
}
