package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.utils.ApiClient.ErrorType;

public interface InputView {

    void showInputDetail(String text, String content, String key);

    void showInput(String text, String content);

    void loadFail(ErrorType errorType, String msg);

    void hideLoading();
}
