/*
 * Single callback that delivers a name and its on or off state.
 */
package com.dordelio.teaworm.presenter;

public interface ToggleView {

    void loadData(String name, boolean toggleOn);
}
