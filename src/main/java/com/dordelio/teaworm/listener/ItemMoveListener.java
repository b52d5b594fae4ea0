package com.dordelio.teaworm.listener;

import android.support.v7.widget.RecyclerView;

/**
 * Drag and swipe hooks for RecyclerView items; onItemMove gets both holders and returns a boolean
 * for the move.
 */
public interface ItemMoveListener {
    boolean onItemMove(RecyclerView.ViewHolder from, RecyclerView.ViewHolder to);
    void onItemSwiped(int position);
}
