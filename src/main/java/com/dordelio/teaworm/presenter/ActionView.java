package com.dordelio.teaworm.presenter;

public interface ActionView {

    void showMessage(String msg);

    void showMessageResource(int resourceId);

    void showSuccess();

}
