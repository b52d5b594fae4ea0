/*
 * Callback for the version request. A state of 1 parses dataJson into an UpdateObject, stores it
 * on the checker and triggers notifyUpdateResult. Any other state, or a transport error, becomes
 * status text for the checker's listener.
 */
package com.dordelio.teaworm.utils;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.UpdateObject;
import com.dordelio.teaworm.library.utils.GsonTools;

import org.json.JSONObject;

class  UpdateResponseHandler implements RequestCallback {
    final UpdateChecker checker;
    UpdateResponseHandler(UpdateChecker checker){
        this.checker=checker;
    }
    @Override
    public void onResult(int state, String msg, String dataJson, JSONObject obj) {
        // Parsing and storing must come before notifyUpdateResult, because that method reads
        // updateInfo.
        if(state==1){
            UpdateObject object= GsonTools.changeGsonToBean(dataJson,UpdateObject.class);
            checker.updateInfo=object;
            checker.notifyUpdateResult();
        }else{
            if(checker.callback!=null)
                checker.callback.onStatus(msg);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String msg) {
        // Ignores errorType and msg and reports the same fixed network-error text for every
        // failure.
        if(checker.callback!=null)
            checker.callback.onStatus("网络连接错误");
    }
}
