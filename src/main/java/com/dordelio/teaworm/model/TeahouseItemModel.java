package com.dordelio.teaworm.model;

import com.dordelio.teaworm.entity.TeahouseItemObject;

/**
 * Teahouse item access: get by position, delete by id, and add with coordinates, type and flag.
 */
public interface TeahouseItemModel {
	TeahouseItemObject getItem(int pos);
	void deleteItem(String id);
	void addItem(String id, double lati, double longi, int type, int flag);
}
