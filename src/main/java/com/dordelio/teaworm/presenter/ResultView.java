/*
 * Callbacks for a tip, an untyped Object result, or an ErrorType failure.
 */
package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.utils.ApiClient.ErrorType;

public interface ResultView {

    void showTip(String msg);

    void loadFail(ErrorType errorType, String msg);

    void loadData(Object object);

}
