/*
 * Callbacks that report a count or a status, each with a variant that adds a message. There are
 * also three ErrorType-and-message failure paths and empty and loading states.
 */
package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.utils.ApiClient.ErrorType;

public interface OrderView {

    void showFailure(ErrorType errorType, String msg);

    void showCount(int count);

    void showCountMessage(int count, String msg);

    void showErrorMessage(ErrorType errorType, String msg);

    void showStatus(int status);

    void showStatusMessage(int status, String msg);

    void loadFail(ErrorType errorType, String msg);

    void showEmpty();

    void showLoading();

    void hideLoading();
}
