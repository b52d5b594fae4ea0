/*
 * Callbacks for the ad request: the loaded ads on success, or the ApiClient error type and message
 * on failure.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.entity.AdObject;
import com.dordelio.teaworm.utils.ApiClient;

import java.util.ArrayList;

/**
 * AdView
 */
public interface IAdView extends BaseUIView{
    void showAdData(ArrayList<AdObject> data);
    void onShowAdFail(ApiClient.ErrorType errorType, String msg);
}
