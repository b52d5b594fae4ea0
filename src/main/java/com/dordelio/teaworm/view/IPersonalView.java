/*
 * Personal-center callbacks: user info on success, or the error type and message on failure.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.entity.UserInfoObject;
import com.dordelio.teaworm.utils.ApiClient;

/**个人中心
 */
public interface IPersonalView extends BaseUIView{
    void loadMsgData(UserInfoObject data);

    void onFail(ApiClient.ErrorType type, String msg);
}
