/*
 * Receives an ApiClient request's outcome, either a server reply with code, message, result text
 * and JSON, or a failure type; callers here treat code 1 as success.
 */
package com.dordelio.teaworm.callback;

import com.dordelio.teaworm.utils.ApiClient;

import org.json.JSONObject;

public interface RequestCallback {
    void onResult(int errorCode, String msg, String result, JSONObject obj);
    void onError(ApiClient.ErrorType errorType, String msg);
}
