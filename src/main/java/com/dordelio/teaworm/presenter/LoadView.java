/*
 * Join outcome callbacks: success with no data, or failure with ErrorType and message.
 */
package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.utils.ApiClient.ErrorType;

public interface LoadView {

    void onJoinFailure(ErrorType errorType, String msg);

    void onJoinSuccess();
}
