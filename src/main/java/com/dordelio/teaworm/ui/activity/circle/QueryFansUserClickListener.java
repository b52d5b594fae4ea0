/*
 * Turns a string value change into navigation: the string becomes the "uid" extra for the personal
 * center screen.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.os.Bundle;

import com.dordelio.teaworm.listener.ValueChangeListener;
import com.dordelio.teaworm.ui.activity.personal.PersonalCenterActivity;

class QueryFansUserClickListener implements ValueChangeListener {
    final QueryFansActivity activity;

    QueryFansUserClickListener(QueryFansActivity activity) {
        this.activity = activity;
    }

    /**
     * The string is stored under "uid" in a new Bundle, and the activity's readyGo opens
     * PersonalCenterActivity with it.
     */
    @Override
    public void onTextChanged(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", str);
        activity.readyGo(PersonalCenterActivity.class, bundle);
    }

    /**
     * Integer changes do nothing, so navigation happens only through onTextChanged.
     */
    @Override
    public void onValueChanged(int i) {

    }
}
