package com.dordelio.teaworm.listener;

/**
 * Callback for the position that was selected.
 */
public interface PositionListener {
    void onPositionSelected(int position);
}
