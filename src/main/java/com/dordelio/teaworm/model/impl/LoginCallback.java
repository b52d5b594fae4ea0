/*
 * Declares the two results a login flow reports: a completed login with user details, and a sent
 * code.
 */
package com.dordelio.teaworm.model.impl;

public interface LoginCallback {
    void onLoginResult(String uid, String token, String nickName, String mobile);
    void onCodeSent(String codex);
}
