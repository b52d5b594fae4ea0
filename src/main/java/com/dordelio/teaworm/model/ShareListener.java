/*
 * Share outcomes for an id: shared, shared with a content type, or cancelled.
 */
package com.dordelio.teaworm.model;

public interface ShareListener {
	void onShareWith(String ctType, String id);
	void onShare(String id);
	void onCancel(String id);
}
