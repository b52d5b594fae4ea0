/*
 * Holds a merchant settlement record: its id, onboarding step, review status, region, name,
 * phones, hours, description, address and coordinates. Gson fills the fields from JSON, with three
 * region keys renamed through annotations. writeToParcel and the Parcel constructor move all
 * fourteen strings through a Parcel in one identical order, and the CREATOR field supplies
 * SettledObjectCreator to rebuild instances.
 */
package com.dordelio.teaworm.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SettledObject implements Parcelable {
    /**
     * Every field is a String, so parceling uses only writeString and readString, which also carry
     * null values.
     */
    private String thId; // 入驻商id
    private String step; // 用戶入驻步骤
    private String authentStatus; // 审核状态
    /**
     * Gson reads this field from the JSON key "pName"; the Java field name is not used in JSON.
     */
    @SerializedName("pName")
    private String province;
    /**
     * Gson maps the JSON key "cName" to this field.
     */
    @SerializedName("cName")
    private String city;
    /**
     * Gson maps the JSON key "dName" to this field.
     */
    @SerializedName("dName")
    private String county;
    private String thName; // 名称
    private String tel; // 商家手机
    private String mobile; // 备用手机
    private String openTime;
    private String discription;
    private String thAddress; // 商家地址
    /**
     * The coordinates are kept as strings, exactly as they arrive; they are not parsed into
     * numbers.
     */
    private String lng;
    private String lat;

    public String getThId() {
        return thId;
    }

    public void setThId(String thId) {
        this.thId = thId;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getAuthentStatus() {
        return authentStatus;
    }

    public void setAuthentStatus(String authentStatus) {
        this.authentStatus = authentStatus;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getThName() {
        return thName;
    }

    public void setThName(String thName) {
        this.thName = thName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getThAddress() {
        return thAddress;
    }

    public void setThAddress(String thAddress) {
        this.thAddress = thAddress;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * Returning 0 declares that the parcel contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The fields are written in declaration order, from thId to lat. The Parcel constructor reads
     * them in this same order, so adding or reordering a field means changing both methods
     * together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thId);
        dest.writeString(step);
        dest.writeString(authentStatus);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(county);
        dest.writeString(thName);
        dest.writeString(tel);
        dest.writeString(mobile);
        dest.writeString(openTime);
        dest.writeString(discription);
        dest.writeString(thAddress);
        dest.writeString(lng);
        dest.writeString(lat);
    }

    /**
     * Android looks up this public static CREATOR to unparcel SettledObject; the creator calls the
     * protected constructor below.
     */
    public static final Creator<SettledObject> CREATOR = new SettledObjectCreator();

    /**
     * This no-argument constructor allows Gson and callers to build an empty instance and fill it
     * through setters.
     */
    public SettledObject() {

    }

    /**
     * Each read pairs with one writeString in writeToParcel, in the same sequence. If the counts
     * differ, later fields receive the wrong values.
     */
    protected SettledObject(Parcel in) {
        thId = in.readString();
        step = in.readString();
        authentStatus = in.readString();
        province = in.readString();
        city = in.readString();
        county = in.readString();
        thName = in.readString();
        tel = in.readString();
        mobile = in.readString();
        openTime = in.readString();
        discription = in.readString();
        thAddress = in.readString();
        lng = in.readString();
        lat = in.readString();
    }
}
