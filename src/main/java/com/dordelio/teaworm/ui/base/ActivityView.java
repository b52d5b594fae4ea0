/*
 * Contract for a screen's loading, error, empty, network and dialog states, plus the login
 * callbacks it inherits from LoginCallback.
 */
package com.dordelio.teaworm.ui.base;

public interface ActivityView extends LoginCallback {
    void showLoading(String msg);

    void hideLoading();

    void showError(String msg);

    void showEmptyView();

    void showException(String msg);

    void showNetError();

    void showNetConnect();

    void showDialogLoading(String msg, boolean isCancle);

    void showDiadlogDismiss();

}
