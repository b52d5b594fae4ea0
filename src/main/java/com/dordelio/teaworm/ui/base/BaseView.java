package com.dordelio.teaworm.ui.base;

public interface BaseView {

    void showError(String errorMessage);

    void showException(String errorMsg);

    void showNetError();

    void hideNetError();

    void showLoading(String msg);

    void hideLoading();

    void showMessage(String message, boolean forceFinish);

    void showNothing();

    void updateCount(int count);

    void onNeedLogin();

    void onLoginSuccess();
}
