/*
 * Callback fired when the emoji panel is dismissed.
 */
package com.dordelio.teaworm.library.widgets.emoji.listeners;

/**
 * 表情面板关闭
 */
public interface OnEmojiPopupDismissListener {
    void onEmojiPopupDismiss();
}
