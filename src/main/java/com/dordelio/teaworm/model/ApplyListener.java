/*
 * Callback for an apply action on an id, with a form that carries three extra integer ids.
 */
package com.dordelio.teaworm.model;

public interface ApplyListener {
	void onApplyWith(String id, int ztId, int tpId, int proId);
	void onApply(String id);
}
