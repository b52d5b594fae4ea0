/*
 * Handles the lookup of registered users by phone number sent by
 * ContactModelImpl.loadPhoneContacts. On state 1 the parsed PhoneInfoObject list goes to
 * phoneView.matchRegisteredContacts. A non-1 state or a request error is reported through
 * onSaveFail, leaving the model's contacts list untouched.
 */
package com.dordelio.teaworm.model.impl;

import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.entity.PhoneInfoObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.utils.ApiClient;

import java.util.ArrayList;

import org.json.JSONObject;

class PhoneListCallback implements RequestCallback {

    final ContactModelImpl model;

    PhoneListCallback(ContactModelImpl model) {
        this.model = model;
    }

    @Override
    public void onResult(int state, String msg, String data, JSONObject json) {
        if (state == 1) {
            ArrayList<PhoneInfoObject> contactsObjectList = (ArrayList<PhoneInfoObject>) GsonTools.changeGsonToList(data, PhoneInfoObject.class);
            model.phoneView.matchRegisteredContacts(contactsObjectList);
        } else {
            model.phoneView.onSaveFail(ApiClient.ErrorType.STATE, msg);
        }
    }

    @Override
    public void onError(ApiClient.ErrorType errorType, String msg) {
        model.phoneView.onSaveFail(errorType, msg);
    }
}
