/*
 * Receives three counters together: zan, follow and fans.
 */
package com.dordelio.teaworm.model;

public interface CountCallback {

    void notifyCounts(int zan, int follow, int fans);
}
