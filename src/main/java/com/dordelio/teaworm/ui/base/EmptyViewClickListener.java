/*
 * Click listener that the no-argument showEmptyView() hands to the empty view; it holds that
 * activity.
 */
package com.dordelio.teaworm.ui.base;

import android.view.View;

class EmptyViewClickListener implements View.OnClickListener {

    final BaseActivity activity;

    EmptyViewClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
