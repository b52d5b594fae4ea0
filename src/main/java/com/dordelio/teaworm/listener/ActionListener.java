/*
 * Callbacks for an item action given by view, action, item id and value, for a chosen tag name,
 * and for a picked province, city and district.
 */
package com.dordelio.teaworm.listener;

import android.view.View;

public interface ActionListener {
    public void onItemAction(View v, String action, String itemId, String value);
    public void onTagSelected(String name);
    void onLocationPicked(String pro, String city, String dist);
}
