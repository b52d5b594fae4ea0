package com.dordelio.teaworm.listener;

/**
 * Receives either a changed text string or a changed integer value.
 */
public interface ValueChangeListener {
    void onTextChanged(String text);

    void onValueChanged(int value);
}
