/*
 * Single callback, signIn, that takes no arguments and returns nothing.
 */
package com.dordelio.teaworm.presenter;

public interface CompletableListView {

    void signIn();

}
