/*
 * Adds separate nearby and favorite lists to teahouse item access, plus a nearby load by type,
 * latitude and longitude.
 */
package com.dordelio.teaworm.model;

import com.dordelio.teaworm.entity.TeahouseItemObject;

import java.util.ArrayList;

public interface NearbyTeahouseModel extends TeahouseItemModel {
	ArrayList<TeahouseItemObject> getNearbyItems();
	ArrayList<TeahouseItemObject> getFavoriteItems();
	void loadNearby(String type, double lati, double longi);
}
