package com.dordelio.teaworm.presenter;

public interface SwitchView {

    void setSwitch(String name, boolean switchOn);

    void showOn(String name);
}
