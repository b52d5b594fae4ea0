/*
 * Passes a save click in the third-party login dialog straight to its click object's
 * thirdSaveClick and keeps no state of its own.
 */
package com.dordelio.teaworm.ui.view;

import android.view.View;

class ThirdSaveListener implements View.OnClickListener {

    final ThirdLoginDialog thirdLoginDialog;

    ThirdSaveListener(ThirdLoginDialog thirdLoginDialog) {
        this.thirdLoginDialog = thirdLoginDialog;
    }

    @Override
    public void onClick(View v) {
        thirdLoginDialog.click.thirdSaveClick();
    }
}
