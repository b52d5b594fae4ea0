/*
 * Callback for the dialog raised by ArticleDetailHandler for code 2: cancel does nothing, and
 * select dials the stored string through ToastUtils.callPhone, using the handler's activity as
 * context.
 */
package com.dordelio.teaworm.ui.activity.home;

import com.dordelio.teaworm.library.widgets.alertdialog.SelectAlertDialog;
import com.dordelio.teaworm.utils.ToastUtils;

class SelectDialogCallback implements SelectAlertDialog.IdialogClick {
    final ArticleDetailHandler handler;
    final String info;

    SelectDialogCallback(ArticleDetailHandler handler, String info) {
        this.handler = handler;
        this.info = info;
    }

    @Override
    public void onCacelClick() {

    }

    @Override
    public void onSelectClick() {
        ToastUtils.callPhone(handler.activity, info);
    }
}
