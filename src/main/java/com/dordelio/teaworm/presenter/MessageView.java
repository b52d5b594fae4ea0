/*
 * String callbacks for attention and tag actions, plus a titled message detail.
 */
package com.dordelio.teaworm.presenter;

public interface MessageView {

    void onAttentionAction(String msg);

    void onTagAction(String msg);

    void showMessageDetail(String title, String message);

}
