/*
 * Callbacks for a comment action: start, error message, and update or completion with two counts.
 */
package com.dordelio.teaworm.model;

public interface CommentListener {
	void onStart();
	void onError(String message);
	void onUpdate(int zan, int osc);
	void onComplete(int zan, int osc);
}
