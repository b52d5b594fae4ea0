/*
 * Callbacks that load comments with a named switch state, or delete by name.
 */
package com.dordelio.teaworm.presenter;

public interface SwitchView {

    void loadComments(String name, boolean switchOn);

    void deleteComment(String name);
}
