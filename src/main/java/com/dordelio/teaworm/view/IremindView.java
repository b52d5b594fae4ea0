/*
 * Reminder callbacks. Failure passes only a message, and the interface does not extend BaseUIView.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.entity.RemindObject;

import java.util.ArrayList;

/**
 * 提醒
 */
public interface IremindView {
    void onFail(String msg);

    void onShow(ArrayList<RemindObject> data);
}
