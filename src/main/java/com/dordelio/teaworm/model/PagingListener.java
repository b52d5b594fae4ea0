/*
 * Paging requests: refresh, load by position and count, or load for an identifier.
 */
package com.dordelio.teaworm.model;

public interface PagingListener {
	void refresh();
	void loadPage(int pos, int count);
	void loadPageFor(String about, int count);
}
