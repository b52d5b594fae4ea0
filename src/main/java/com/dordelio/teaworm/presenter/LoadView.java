package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.utils.ApiClient.ErrorType;

public interface LoadView {

    void loadFail(ErrorType errorType, String msg);

    void hideLoading();
}
