package com.dordelio.teaworm.model;

/**
 * Notified with the position of the selected tab.
 */
public interface TabListener {
	void onTabSelected(int pos);
}
