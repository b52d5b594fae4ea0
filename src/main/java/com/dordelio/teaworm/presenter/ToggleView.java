package com.dordelio.teaworm.presenter;

public interface ToggleView {

    void setToggle(String name, boolean toggleOn);
}
