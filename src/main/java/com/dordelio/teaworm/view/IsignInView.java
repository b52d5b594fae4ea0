/*
 * Sign-in callbacks: the sign result object on success, or the error type and message on failure.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.entity.SignObject;
import com.dordelio.teaworm.utils.ApiClient;

/**
 * 签到
 */
public interface IsignInView extends BaseUIView {
    void signSuccess(SignObject data);
    void signFail(ApiClient.ErrorType type, String msg);
}
