package com.dordelio.teaworm.listener;

/**
 * Hooks to show, retext, hide or cancel a progress display.
 */
public interface ProgressListener {
    void onShow();

    void onShowMessage(CharSequence text);

    void onHide();

    void onCancel();
}
