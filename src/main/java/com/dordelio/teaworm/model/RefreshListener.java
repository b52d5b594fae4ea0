package com.dordelio.teaworm.model;

/**
 * Single callback fired on refresh.
 */
public interface RefreshListener {
	void onRefresh();
}
