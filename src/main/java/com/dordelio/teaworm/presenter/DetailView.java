/*
 * Extends BaseUIView to receive an untyped Object on success, or an ErrorType and message.
 */
package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.utils.ApiClient.ErrorType;
import com.dordelio.teaworm.view.BaseUIView;

public interface DetailView extends BaseUIView {

    void loadFail(ErrorType errorType, String msg);

    void loadData(Object object);
}
