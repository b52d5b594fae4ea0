/*
 * Exposes held TeahouseItemObject entries by position or as a list, plus an empty-state callback.
 */
package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.entity.TeahouseItemObject;

import java.util.ArrayList;

public interface TeahouseView {

    TeahouseItemObject getItem(int position);

    ArrayList<TeahouseItemObject> getLoadedHouses();

    void showEmpty();
}
