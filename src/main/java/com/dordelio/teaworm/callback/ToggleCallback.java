/*
 * Reports that the item at a position was switched on or off.
 */
package com.dordelio.teaworm.callback;

public interface ToggleCallback {
    void onToggle(int position, boolean on);
}
