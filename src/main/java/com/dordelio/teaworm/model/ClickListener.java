/*
 * Click callback that takes no view or position argument.
 */
package com.dordelio.teaworm.model;

public interface ClickListener {
	void onClick();
}
