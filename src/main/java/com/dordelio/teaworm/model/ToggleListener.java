package com.dordelio.teaworm.model;

/**
 * Toggle callback plus selection by position.
 */
public interface ToggleListener {
	void onToggle();
	void onSelect(int pos);
}
