package com.dordelio.teaworm.presenter;

public interface CounterView {

    void showContent();

    void showError();

    void showEmpty();

    void showLoading();

    void hideLoading();
}
