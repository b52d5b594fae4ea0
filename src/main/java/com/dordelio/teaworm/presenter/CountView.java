/*
 * Delivers a count for a like id, with an optional like status.
 */
package com.dordelio.teaworm.presenter;

public interface CountView {

    void loadResult(String likeId, int count);

    void loadResult(String likeId, int count, boolean likeStatus);
}
