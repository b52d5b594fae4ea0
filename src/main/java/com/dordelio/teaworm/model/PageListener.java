/*
 * Notified when paging changes for an identified list, with position and count.
 */
package com.dordelio.teaworm.model;

public interface PageListener {
	void onPageChanged(String about, int pos, int count);
}
