/*
 * Loading control with a start method and a refreshing flag that can be set and read.
 */
package com.dordelio.teaworm.model;

public interface LoadingModel {
	void start();
	void setRefreshing(boolean value);
	boolean isRefreshing();
}
