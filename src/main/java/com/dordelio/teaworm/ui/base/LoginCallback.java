/*
 * Callbacks for starting a login and for being told it succeeded.
 */
package com.dordelio.teaworm.ui.base;

public interface LoginCallback {

    void loginSuccess();

    void login();

}
