package com.dordelio.teaworm.listener;

/**
 * Callback pair for a confirm-or-cancel choice; an implementation handles both outcomes.
 */
public interface ConfirmListener {
    void onConfirm();

    void onCancel();
}
