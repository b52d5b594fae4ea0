package com.dordelio.teaworm.listener;

import android.view.View;

/**
 * Receives a click or a long click on an item view, together with its position.
 */
public interface ItemClickListener {
    void onItemClick(View v, int position);
    void onItemLongClick(View v, int position);
}
