/*
 * Binds an item with a selected index and a PositionListener, optionally with two extra P values.
 */
package com.dordelio.teaworm.ui.holder;

import com.dordelio.teaworm.listener.PositionListener;

public interface ItemCallback<T, P> {
    void bindItem(T t, int selectedIndex, PositionListener listener);

    void bindItem(T t, P p1, P p2, int selectedIndex, PositionListener listener);
}
