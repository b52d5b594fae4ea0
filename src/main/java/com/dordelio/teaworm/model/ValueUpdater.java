package com.dordelio.teaworm.model;

/**
 * Sends named updates: talk flag, type and status values, a user flag, and a value submitted with
 * the token.
 */
public interface ValueUpdater {

	void updateTalkFlag(String name, int value);

	void updateTalkType(String name, String value);

	void updateTalkStatus(String name1, int value1, int value2);

	void updateUserFlag(String name, int value);

	void submitWithToken(String name, String value);
}
