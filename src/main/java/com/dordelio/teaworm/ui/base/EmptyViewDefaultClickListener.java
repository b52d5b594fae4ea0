/*
 * Click listener that BaseActivity.showEmptyView(msg, resId) gives the empty view when the caller
 * supplies none; it holds that activity.
 */
package com.dordelio.teaworm.ui.base;

import android.view.View;

class EmptyViewDefaultClickListener implements View.OnClickListener {

    final BaseActivity activity;

    EmptyViewDefaultClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
