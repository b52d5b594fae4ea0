/*
 * Reporting actions: report a talk or a user, and submit a completed report form.
 */
package com.dordelio.teaworm.model;

public interface ReportModel {

	void reportTalk(String id);

	void submitReport(String select, String edit, String hidden, String contact, String remark);

	void reportUser(String talkId, String uid);
}
