package com.dordelio.teaworm.listener;

/**
 * Notified with the new position whenever an index changes.
 */
public interface IndexListener {
    void onIndexChanged(int position);
}
