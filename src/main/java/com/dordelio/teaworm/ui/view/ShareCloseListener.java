/*
 * Closes the share dialog on click by dismissing it, with no sharing and no result callback.
 */
package com.dordelio.teaworm.ui.view;

import android.view.View;

class ShareCloseListener implements View.OnClickListener {
    final ShareDialog shareDialog;

    ShareCloseListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public void onClick(View v) {
        shareDialog.dialog.dismiss();
    }
}
