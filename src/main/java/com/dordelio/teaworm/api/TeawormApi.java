/*
 * Contract for the app's server calls; every method except registerClient reports back through a
 * RequestCallback.
 */
package com.dordelio.teaworm.api;

import com.dordelio.teaworm.callback.RequestCallback;

import org.json.JSONObject;

public interface TeawormApi {
    void registerClient();
    void postRequest(JSONObject params, RequestCallback callback);
    void fetchProfile(RequestCallback callback);
    void submit(JSONObject params, RequestCallback callback);
}
