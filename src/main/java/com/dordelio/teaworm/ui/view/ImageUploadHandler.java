/*
 * Turns upload status messages into dialog actions: what 1 carries the count of finished images,
 * what 2 signals failure.
 */
package com.dordelio.teaworm.ui.view;

import android.os.Handler;
import android.os.Message;

class ImageUploadHandler extends Handler {

    final ImageUploadDialog imageUploadDialog;

    ImageUploadHandler(ImageUploadDialog imageUploadDialog) {
        this.imageUploadDialog = imageUploadDialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages with any other what value are ignored.
        switch (msg.what) {
            case 1:
                // Compares arg1 with the list size: 3 of 5 updates the progress, and 5 of 5
                // reports success and closes the dialog.
                if (msg.arg1 == imageUploadDialog.mArrayList.size()) {
                    imageUploadDialog.mListener.onUploadSuccess();
                    imageUploadDialog.dismiss();
                } else {
                    imageUploadDialog.updateProgressInfo(msg.arg1, imageUploadDialog.mArrayList.size());
                }
                break;
            case 2:
                imageUploadDialog.mListener.onUpliadFail();
                imageUploadDialog.dismiss();
                break;
        }
    }
}
