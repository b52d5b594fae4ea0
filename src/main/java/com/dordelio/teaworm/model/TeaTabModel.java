/*
 * Contract for loading tea categories and submitting a service choice.
 */
package com.dordelio.teaworm.model;

public interface TeaTabModel {
	/**
	 * 开始
	 */
	void loadTeaCategories();

	void submitServe(String orderNo, String state, String tips);
}
