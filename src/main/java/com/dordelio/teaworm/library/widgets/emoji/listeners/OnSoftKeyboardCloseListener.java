/*
 * Callback fired when the soft keyboard closes.
 */
package com.dordelio.teaworm.library.widgets.emoji.listeners;

/**
 * 软键盘收起
 */
public interface OnSoftKeyboardCloseListener {
    void onKeyboardClose();
}
