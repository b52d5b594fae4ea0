package com.dordelio.teaworm.model;

public interface ValueUpdater {

	void setIntValue(String name, int value);

	void setStringValue(String name, String value);

	void setIntValues(String name1, int value1, int value2);

	void addIntValue(String name, int value);

	void addStringValue(String name, String value);
}
