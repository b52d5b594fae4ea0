/*
 * Callbacks that deliver a SystemInfoObject list, or an ErrorType and message when loading fails.
 */
package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.entity.SystemInfoObject;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;

import java.util.ArrayList;

public interface SystemInfoView {

    void loadMessages(ArrayList<SystemInfoObject> messages);

    void loadFail(ErrorType errorType, String msg);

}
