/*
 * Two submitCertification overloads, one with an extra key, plus callbacks for failure and hiding
 * loading.
 */
package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.utils.ApiClient.ErrorType;

public interface InputView {

    void submitCertification(String text, String content, String key);

    void submitCertification(String text, String content);

    void loadFail(ErrorType errorType, String msg);

    void hideLoading();
}
