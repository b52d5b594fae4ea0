/*
 * Callbacks that deliver a CerStausObject status, or an ErrorType and message on failure.
 */
package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.entity.CerStausObject;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;

public interface CertificateView {

    void loadStatus(CerStausObject status);

    void loadFail(ErrorType errorType, String msg);

}
