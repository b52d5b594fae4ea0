/*
 * Receives the outcome of a payment flow: either success, or a failure code and message.
 */
package com.dordelio.teaworm.pay;

public interface PayCallback {
    void onSuccess();

    void onFailure(String code, String msg);
}
