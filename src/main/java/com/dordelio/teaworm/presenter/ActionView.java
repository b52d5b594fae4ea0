/*
 * Callbacks to show a message, delete history by resource id, or report success.
 */
package com.dordelio.teaworm.presenter;

public interface ActionView {

    void showMessage(String msg);

    void deleteHistory(int resourceId);

    void showSuccess();

}
