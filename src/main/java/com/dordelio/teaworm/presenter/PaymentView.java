/*
 * loadPayment and submitPayment take the same five strings: account, order number, mobile, code
 * status and code. The other callbacks report failure, empty state and hidden loading.
 */
package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.utils.ApiClient.ErrorType;

public interface PaymentView {

    void showFailure(ErrorType errorType, String msg);

    void loadPayment(String account, String orderNo, String mobile, String codeStatus, String code);

    void submitPayment(String account, String orderNo, String mobile, String codeStatus, String code);

    void loadFail(ErrorType errorType, String msg);

    void showEmpty();

    void hideLoading();
}
