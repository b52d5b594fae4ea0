package com.dordelio.teaworm.listener;

/**
 * Receives an item event as an integer code with an untyped payload.
 */
public interface ItemEventListener {
    void onItemEvent(int eventCode, Object obj);
}
