/*
 * Dialog button handler for ApplyCertificationActivity: cancel does nothing, and confirm opens
 * PersonalCertificationActivity through the activity's readyGo.
 */
package com.dordelio.teaworm.ui.activity.personal;

import com.dordelio.teaworm.library.widgets.alertdialog.SelectAlertDialog;

class PersonalCertDialogListener implements SelectAlertDialog.IdialogClick{

    final ApplyCertificationActivity activity;
    PersonalCertDialogListener(ApplyCertificationActivity activity){
        this.activity = activity;
    }
    @Override
    public void onCacelClick() {

    }

    @Override
    public void onSelectClick() {
    	activity.readyGo(PersonalCertificationActivity.class);
        
    }
}
