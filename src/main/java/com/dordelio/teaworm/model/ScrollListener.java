/*
 * Scroll and pager events by item and position, plus a reset.
 */
package com.dordelio.teaworm.model;

public interface ScrollListener {
	void reset();
	void onScrolled(int dx, int dy);
	void onPageSelected(int item, int pos);
	void onPageScrolled(int item, int pos);
	void onPageFinished(int item, int pos);
}
