/*
 * Handles the confirm button of the update dialog by passing the click on to the fragment's
 * startUpdate, with no checks of its own.
 */
package com.dordelio.teaworm.ui.fragment;

import android.view.View;

/**
 * 更新对话框: 下载或安装新版本
 */
class UpdateVersionConfirmListener implements View.OnClickListener {
    final UpdateVersionFragment fragment;

    UpdateVersionConfirmListener(UpdateVersionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startUpdate();
    }
}
