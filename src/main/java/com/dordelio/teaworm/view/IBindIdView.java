/*
 * Outcome of binding an account: a message plus an int status on success, or the error type and
 * message on failure.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.utils.ApiClient;

/**
 * 绑定id
 */
public interface IBindIdView extends BaseUIView {
    void bindSuccess(String msg, int status);

    void bindFail(ApiClient.ErrorType type, String msg);
}
