package com.dordelio.teaworm.listener;

/**
 * Callbacks keyed by id for a text entry that is selected, saved with a title and content, or
 * removed.
 */
public interface TextActionListener {
    void onSelected(String id);

    void onSaved(String id, String title, String content);

    void onRemoved(String id);
}
