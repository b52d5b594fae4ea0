/*
 * Dialog button handler for ApplyCertificationActivity: cancel does nothing, and confirm opens
 * OfficialCertificationActivity through the activity's readyGo.
 */
package com.dordelio.teaworm.ui.activity.personal;

import com.dordelio.teaworm.library.widgets.alertdialog.SelectAlertDialog;

class OfficialCertDialogListener implements SelectAlertDialog.IdialogClick{
	
	final ApplyCertificationActivity activity;
    OfficialCertDialogListener(ApplyCertificationActivity activity){
        this.activity = activity;
    }
    @Override
    public void onCacelClick() {

    }

    @Override
    public void onSelectClick() {
    	activity.readyGo(OfficialCertificationActivity.class);
       
    }
}
