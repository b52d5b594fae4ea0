/*
 * Handles the discard dialog on the new talk screen. Cancel does nothing, and confirm empties the
 * shared static photo selection and finishes the activity.
 */
package com.dordelio.teaworm.ui.activity.circle;

import com.dordelio.teaworm.library.widgets.alertdialog.SelectAlertDialog;
import com.dordelio.teaworm.photo.selection.SelectionCache;

class CancelDialogListener implements SelectAlertDialog.IdialogClick {
    final AddTalkActivity activity;

    CancelDialogListener(AddTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCacelClick() {

    }

    @Override
    public void onSelectClick() {
        // 放弃发布: 清空已选图片并关闭
        SelectionCache.selectedPhotos.clear();
        SelectionCache.selectedPaths.clear();
        activity.finish();
    }
}
