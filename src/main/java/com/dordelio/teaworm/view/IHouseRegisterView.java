/*
 * Callbacks for tea-house registration. The settled data has a load method and an error path, and
 * the binding result comes through bindSuccess and bindFail, which carry no details.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.entity.SettledObject;
import com.dordelio.teaworm.utils.ApiClient;

/**
 * 茶楼注册
 */
public interface IHouseRegisterView extends BaseUIView {
    void loadFail(ApiClient.ErrorType type,String msg);
    void loadSetted(SettledObject data);
    void bindSuccess();
    void bindFail();
}
