/*
 * Listens to the focus list's value events. A position change is ignored, and a text value is put
 * under the "uid" bundle key to open PersonalCenterActivity for that user.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.os.Bundle;

import com.dordelio.teaworm.listener.ValueChangeListener;

class FocusListItemListener implements ValueChangeListener {
    final FocusListActivity activity;

    FocusListItemListener(FocusListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onValueChanged(int position) {
    }

    @Override
    public void onTextChanged(String text) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", text);
        activity.readyGo(PersonalCenterActivity.class, bundle);
    }
}
