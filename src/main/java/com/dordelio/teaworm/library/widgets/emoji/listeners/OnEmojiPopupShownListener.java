/*
 * Callback fired when the emoji panel is shown.
 */
package com.dordelio.teaworm.library.widgets.emoji.listeners;

/**
 * 表情面板显示
 */
public interface OnEmojiPopupShownListener {
    void onEmojiPopupShown();
}
