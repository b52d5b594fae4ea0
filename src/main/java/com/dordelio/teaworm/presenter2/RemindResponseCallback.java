/*
 * Receives the reminder request result. Every onResult, whatever its code, is passed to a new
 * RemindParseThread, while errors go straight to the view's onFail when the view is set.
 */
package com.dordelio.teaworm.presenter2;

import org.json.JSONObject;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.utils.ApiClient;

class RemindResponseCallback implements RequestCallback {
    final RemindListPresenter presenter;

    RemindResponseCallback(RemindListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(int code, String msg, String data,
                         JSONObject obj) {
        Thread thread = new RemindParseThread(this, code, data, msg);
        thread.start();
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String errorMsg) {
        // The error type is dropped; only the message reaches the view.
        if (presenter.view != null)
            presenter.view.onFail(errorMsg);
    }
}
