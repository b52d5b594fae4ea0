package com.dordelio.teaworm.model;

/**
 * Single callback fired to reload.
 */
public interface ReloadListener {
	void onReload();
}
