/*
 * Handles the logout confirmation dialog. Cancel does nothing. Confirm disables the cancel button
 * and posts the token to the logout endpoint, and SetLogoutCallback finishes the flow.
 */
package com.dordelio.teaworm.ui.activity.personal;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.library.widgets.alertdialog.SelectAlertDialog;
import com.dordelio.teaworm.utils.ApiConfig;

import org.json.JSONException;
import org.json.JSONObject;

class SetLogoutDialogListener implements SelectAlertDialog.IdialogClick {
  final SetActivity activity;

  SetLogoutDialogListener(SetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCacelClick() {

  }

  @Override
  public void onSelectClick() {
    // Disabled before the request so repeated taps cannot send a second logout;
    // SetLogoutCallback.onError turns it back on.
    activity.setCancelBtn.setEnabled(false);
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("token", TeawormApplication.getInstance().getToken());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    activity.settingsHelper.sendJsonWithCallback(ApiConfig.logoutPath, jsonObject,
        new SetLogoutCallback(this));
  }
}
