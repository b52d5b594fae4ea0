/*
 * Asks the server for the latest Android app version, then either shows an update dialog or
 * reports status text. checkUpdate posts a JSON body to appVersionPath with an
 * UpdateResponseHandler. That handler stores the parsed result in updateInfo and calls
 * notifyUpdateResult, or passes error text to the optional StatusListener. The Activity given to
 * the constructor supplies the fragment manager for the dialog.
 */
package com.dordelio.teaworm.utils;

import android.app.Activity;

import com.dordelio.teaworm.entity.UpdateObject;
import com.dordelio.teaworm.ui.fragment.UpdateVersionFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版本更新检查
 */
public class UpdateChecker {
    private Activity activity;
    private ApiClient client=new ApiClient();
    public interface StatusListener{
        void onStatus(String status);
    }
    /**
     * Optional listener. Every status call checks it for null, so without one the messages are
     * dropped.
     */
    StatusListener callback;
    public void setCallback(StatusListener callback){
        this.callback=callback;
    }
    public UpdateChecker(Activity activity){
        this.activity=activity;
    }

    public void checkUpdate(){
        JSONObject object=new JSONObject();
        try {
            object.put("appName","android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The handler holds this checker, so the result is written back into updateInfo when the
        // request completes.
        client.sendJsonWithCallback(ApiConfig.appVersionPath,object,new UpdateResponseHandler(this));
    }
     UpdateObject updateInfo;
    /**
     * When updateInfo is null, neither the dialog nor the listener is triggered.
     */
    final void notifyUpdateResult(){
        if(updateInfo!=null)
        {
            // 服务器版本号大于当前版本号(210)时弹出更新对话框
            if(updateInfo.getVersionNum()> 210){
                UpdateVersionFragment fragment=new UpdateVersionFragment(updateInfo);
                // The dialog is tagged with the package name. A server version equal to 210 fails
                // the greater-than test and reaches the else branch with the up-to-date message.
                fragment.show(activity.getFragmentManager(), activity.getPackageName());

            }else{
                if(callback!=null){
                    callback.onStatus("当前版本已经是最新的");
                }
            }
        }

    }


}
