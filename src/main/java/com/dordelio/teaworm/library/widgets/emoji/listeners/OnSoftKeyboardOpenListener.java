/*
 * Callback for the soft keyboard opening, with its height in px.
 */
package com.dordelio.teaworm.library.widgets.emoji.listeners;

/**
 * 软键盘弹出(键盘高度, px)
 */
public interface OnSoftKeyboardOpenListener {
    void onKeyboardOpen(int keyboardHeight);
}
