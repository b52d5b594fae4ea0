/*
 * Content operations: add with a type and text, like, report with a choice and contact, and
 * delete.
 */
package com.dordelio.teaworm.model;

public interface ContentModel {
	void addContent(String ctType, String text, String hidden);
	void likeContent(String id);
	void reportContent(String id, String select, String contact);
	void deleteContent(String about);
}
