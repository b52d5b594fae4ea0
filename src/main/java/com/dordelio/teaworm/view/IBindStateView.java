/*
 * Delivers the account binding state object, or the ApiClient error type and message when the
 * state request fails.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.entity.BindStateObject;
import com.dordelio.teaworm.utils.ApiClient;

/**
 * 绑定状态
 */
public interface IBindStateView extends BaseUIView {
    void onSuccess(BindStateObject data);

    void onFail(ApiClient.ErrorType type, String msg);
}
