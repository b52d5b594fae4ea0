package com.dordelio.teaworm.presenter;

public interface MessageView {

    void showError(String msg);

    void showMessage(String msg);

    void showMessageDetail(String title, String message);

}
