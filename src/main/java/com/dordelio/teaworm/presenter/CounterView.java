/*
 * No-argument callbacks for load-more, error, empty and loading-indicator states.
 */
package com.dordelio.teaworm.presenter;

public interface CounterView {

    void loadMore();

    void showError();

    void showEmpty();

    void showLoading();

    void hideLoading();
}
