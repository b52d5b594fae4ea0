/*
 * On click, empties the nickname field of the third-party login dialog and leaves the other fields
 * and the dialog itself unchanged.
 */
package com.dordelio.teaworm.ui.view;

import android.view.View;

class ThirdNicknameClearListener implements View.OnClickListener {

    final ThirdLoginDialog thirdLoginDialog;

    ThirdNicknameClearListener(ThirdLoginDialog thirdLoginDialog) {
        this.thirdLoginDialog = thirdLoginDialog;
    }

    @Override
    public void onClick(View v) {
        thirdLoginDialog.thirdNicknameEdt.setText("");
    }
}
