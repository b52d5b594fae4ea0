/*
 * Callbacks that request with an int status, deliver a SettledObject, and report empty, failure
 * and hidden-loading states.
 */
package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.entity.SettledObject;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;

public interface SettledView {

    void requestSettled(int status);

    void showEmpty();

    void loadSettled(SettledObject settledObject);

    void loadFail(ErrorType errorType, String msg);

    void hideLoading();

}
