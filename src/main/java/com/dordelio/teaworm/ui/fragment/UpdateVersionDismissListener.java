/*
 * Handles the close button of the update dialog by calling the fragment's plain dismiss().
 */
package com.dordelio.teaworm.ui.fragment;

import android.view.View;

/**
 * 更新对话框: 关闭
 */
class UpdateVersionDismissListener implements View.OnClickListener {
    final UpdateVersionFragment fragment;

    UpdateVersionDismissListener(UpdateVersionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
