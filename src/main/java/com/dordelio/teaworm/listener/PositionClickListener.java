package com.dordelio.teaworm.listener;

import android.view.View;

/**
 * Click callback carrying the clicked view and its position.
 */
public interface PositionClickListener {
    void onPositionClick(View v, int position);
}
