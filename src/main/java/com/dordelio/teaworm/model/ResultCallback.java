/*
 * Single result callback carrying an error code, a message and four string fields.
 */
package com.dordelio.teaworm.model;

public interface ResultCallback {
	void onResult(int errorCode, String message, String entity, String about, String time, String token);
}
