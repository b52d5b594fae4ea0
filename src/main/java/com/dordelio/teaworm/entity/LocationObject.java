/*
 * Location entry that adds a description, coordinates and an open flag to the inherited city
 * fields and can travel inside an Android Parcel. writeToParcel and the Parcel constructor move
 * the same seven values in the same order, so a change to one needs the same change to the other.
 */
package com.dordelio.teaworm.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationObject extends CityItemObject implements Parcelable {

	private String descript; // 描述信息
	private double lat; // 纬度
	private double lon; // 经度
	private boolean isOpen = false; // 是否开通
	public LocationObject() {

	}

	/**
	 * Sets only the inherited city fields; lat and lon stay 0.0, descript stays null and isOpen
	 * stays false.
	 */
	public LocationObject(String cityCode, String cityName, String sortLetters) {
		this.cityCode = cityCode;
		this.cityName = cityName;
		this.sortLetters = sortLetters;
	}

	protected LocationObject(Parcel in) {
		cityCode = in.readString();
		cityName = in.readString();
		sortLetters = in.readString();
		lat = in.readDouble();
		lon = in.readDouble();
		descript = in.readString();
		isOpen = in.readByte() != 0;
	}


	public boolean isOpen() {
		return isOpen;
	}

	public void setOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLon() {
		return lon;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public String getDescript() {
		return descript;
	}

	public void setDescript(String descript) {
		this.descript = descript;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(cityCode);
		dest.writeString(cityName);
		dest.writeString(sortLetters);
		dest.writeDouble(lat);
		dest.writeDouble(lon);
		dest.writeString(descript);
		// The boolean goes out as one byte, 1 or 0; the Parcel constructor treats any nonzero byte
		// as true.
		dest.writeByte((byte) (isOpen ? 1 : 0));
	}

	public static final Creator<LocationObject> CREATOR = new LocationObjectCreator();

}
