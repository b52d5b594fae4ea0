/*
 * Result callbacks for applying for certification: the status object on success, or the error type
 * and message on failure.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.entity.CerStausObject;
import com.dordelio.teaworm.utils.ApiClient;

/**
 * 申请认证
 */
public interface IApplyCerView extends BaseUIView {
    void onSuccess(CerStausObject data);

    void onFail(ApiClient.ErrorType type, String msg);
}
