/*
 * Single-method contract for objects whose pending work can be stopped, as BaseModel does.
 */
package com.dordelio.teaworm.model;

public interface Cancellable {
	void cancel();
}
