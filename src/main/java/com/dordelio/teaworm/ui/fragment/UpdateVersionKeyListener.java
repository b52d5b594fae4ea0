/*
 * Decides which keys the update dialog consumes: returning true swallows the key, which happens
 * only for back while update info is present with state 2, and any other key falls through to
 * default handling.
 */
package com.dordelio.teaworm.ui.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 更新对话框: 强制更新(updateState == 2)时返回键不能关闭
 */
class UpdateVersionKeyListener implements DialogInterface.OnKeyListener {
    final UpdateVersionFragment fragment;

    UpdateVersionKeyListener(UpdateVersionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && fragment.updateObject != null
                && fragment.updateObject.getUpdateState() == 2;
    }
}
