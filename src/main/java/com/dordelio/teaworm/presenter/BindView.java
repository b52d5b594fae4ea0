/*
 * Callbacks that deliver a BindStateObject, or an ErrorType and message on failure.
 */
package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.entity.BindStateObject;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;

public interface BindView {

    void loadBindState(BindStateObject bindState);

    void loadFail(ErrorType errorType, String msg);

}
