/*
 * Receives certification submissions by type and id; the full form adds one more string.
 */
package com.dordelio.teaworm.model;

public interface NotifyListener {
	void submitBasicCertification(String type, String id);
	void submitCertification(String type, String id, String whole);
}
