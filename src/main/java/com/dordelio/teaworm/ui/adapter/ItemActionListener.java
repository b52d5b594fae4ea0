/*
 * Declares two callbacks with no arguments, one for a primary action and one for a secondary
 * action.
 */
package com.dordelio.teaworm.ui.adapter;

public interface ItemActionListener {
    void onPrimaryAction();

    void onSecondaryAction();
}
