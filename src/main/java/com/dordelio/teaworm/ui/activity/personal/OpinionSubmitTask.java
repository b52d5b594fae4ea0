/*
 * Builds the opinion request and sends it. The JSON body carries the app's current token and the
 * edit box text, and the reply goes to an OpinionSubmitCallback that holds this task.
 */
package com.dordelio.teaworm.ui.activity.personal;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.utils.ApiConfig;

import org.json.JSONException;
import org.json.JSONObject;

class OpinionSubmitTask implements Runnable {
    final OpinionActivity activity;

    OpinionSubmitTask(OpinionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        JSONObject params = new JSONObject();
        try {
            params.put("token", TeawormApplication.getInstance().getToken());
            params.put("content", activity.opinionWriteEdt.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.submitHelper.sendJsonWithCallback(ApiConfig.subOpinionPath, params, new OpinionSubmitCallback(this));
    }
}
