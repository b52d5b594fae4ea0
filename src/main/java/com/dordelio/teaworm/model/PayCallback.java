/*
 * Payment callbacks: start, then success with order number, state and tips.
 */
package com.dordelio.teaworm.model;

public interface PayCallback {
	/**
	 * 开始
	 */
	void onStart();

	void onSuccess(String orderNo, String state, String tips);
}
