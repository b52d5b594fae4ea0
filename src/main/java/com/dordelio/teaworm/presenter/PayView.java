/*
 * Callbacks that set an amount string with a count, bind six order strings and an int status, and
 * report failure.
 */
package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.utils.ApiClient.ErrorType;

public interface PayView {

    void setAmount(String amount, int count);

    void bindId(int status, String orderNum, String account, String request, String amount, String payment);

    void loadFail(ErrorType errorType, String msg);
}
