/*
 * Single no-argument callback, onComplete, that carries no result value.
 */
package com.dordelio.teaworm.presenter;

public interface CompletableView {

    void onComplete();
}
