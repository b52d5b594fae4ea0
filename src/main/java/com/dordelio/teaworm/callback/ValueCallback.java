/*
 * Delivers a value chosen at a position, with a PositionListener for follow-up.
 */
package com.dordelio.teaworm.callback;

import com.dordelio.teaworm.listener.PositionListener;

public interface ValueCallback {
    void onValue(Object object, int position, PositionListener listener);
}
