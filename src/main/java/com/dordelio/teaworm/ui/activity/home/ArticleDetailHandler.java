/*
 * Turns numeric message codes into UI work on ArticleDetailActivity, so other objects such as
 * AttentionTask can post results to it by code. Code 0 applies the loaded article state and sets
 * pendingRefresh. Code -1 calls the page script for base info and enables the favourite control.
 * Codes 1 and 3 pass a string to the action presenter, and code 2 offers to call a number in a
 * dialog.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.library.widgets.alertdialog.SelectAlertDialog;

class ArticleDetailHandler extends Handler {
    final ArticleDetailActivity activity;

    ArticleDetailHandler(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages that arrive after the activity starts finishing are dropped, so no view is
        // touched on a closing screen.
        if (activity.isFinishing())
            return;

        String obj;
        switch (msg.what) {
            case 0:
                Logger.i(activity.articleInfo == null ? "obj is null" : activity.articleInfo.toString());
                activity.setCollected(activity.collected);
                activity.updateLikeState(activity.liked, 0);
                activity.setShareText(activity.buyState);
                activity.updateTime();
                // Set last, after the views reflect the loaded state; the bottom bar's share and
                // comment actions wait on this flag.
                activity.pendingRefresh = true;
                break;
            case -1:

                // Calls the page's transmitBaseInfo script function.
                activity.webView.loadUrl("javascript:transmitBaseInfo()");
                activity.setFavEnabled(true);
                break;
            case 1:
                obj = (String) msg.obj;
                // Empty or null payloads are ignored here and for codes 2 and 3.
                if (!TextUtils.isEmpty(obj)) {
                    activity.actionPresenter.onTagAction(obj);
                }
                break;
            case 2:
                obj = (String)msg.obj;
                if (!TextUtils.isEmpty(obj)) {
                    // Confirming the dialog hands the same string to SelectDialogCallback, which
                    // dials it.
                    SelectAlertDialog alertDialog = new SelectAlertDialog(activity, true);
                    alertDialog.setCancelTxt("取消").setSelectTxt("呼叫")
                            .setInfoTxtString(obj).setDialogInterface(new SelectDialogCallback(this, obj)).show();
                }
                break;
            case 3:
                obj = (String) msg.obj;
                if (!TextUtils.isEmpty(obj)) {
                    activity.actionPresenter.onAttentionAction(obj);
                }
                break;
            default:

                break;
        }
    }
}
