/*
 * Paging contract: refresh, or load a page or the next page by position and count.
 */
package com.dordelio.teaworm.model;

public interface ListPagingModel {
	void refresh();
	void loadPage(int pos, int count);
	void loadNext(int pos, int count);
}
