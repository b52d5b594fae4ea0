package com.dordelio.teaworm.model;

public interface NotifyListener {
	void onNotify(String type, String id);
	void onNotifyDetail(String type, String id, String whole);
}
