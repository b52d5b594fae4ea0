/*
 * Notified with a string identifier when an item is selected.
 */
package com.dordelio.teaworm.model;

public interface ItemSelectListener {
	void onItemSelected(String about);
}
