/*
 * Search by key, with a paged form taking position and count.
 */
package com.dordelio.teaworm.model;

public interface SearchListener {
	void onSearch(String key);
	void onSearchPage(String key, int pos, int count);
}
