/*
 * Holds the detail record of one tea house, which Gson fills from JSON through the field names and
 * the one @SerializedName mapping. Most flags arrive as strings where "1" means yes, and their
 * getters turn them into booleans. The getters differ in how they treat a missing flag. The notice
 * fields sit at the end but work like the rest.
 */
package com.dordelio.teaworm.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dordelio.teaworm.library.entity.ImageObject;
import com.dordelio.teaworm.library.utils.CommonUtils;

import java.util.ArrayList;

public class HouseDetailObject
{

    private String thId;
    /**
     * Gallery images, returned and stored as the same list reference rather than a copy.
     */
    private ArrayList<ImageObject> imgs;
    private String headImg;
    private String thName;
    private int starNum;
    private String thInfo;
    private String teaCategory;
    private String tel;
    private String isWifi;
    private String isPark;
    private String time;
    private String address;
    /**
     * The JSON key "lng" is read into this field, so the Java name and the wire name differ.
     */
    @SerializedName("lng")
    private double lon;//经度
    private double lat;//纬度
    private String shareUrl;
    private String isBusiness;
    private String isTeaSpecialis;
    private String isFreeTea;
    private String  isCollection;

    /**
     * Unlike the other flags, this one is handed back as the raw string with no "1" check.
     */
    public String getIsTeaSpecialis() {
        return isTeaSpecialis;
    }

    public void setIsTeaSpecialis(String isTeaSpecialis) {
        this.isTeaSpecialis = isTeaSpecialis;
    }

    /**
     * An empty or absent value gives false; otherwise only "1" counts, so "1" gives true and "0"
     * or "2" give false.
     */
    public boolean getIsCollection() {
        return CommonUtils.isEmpty(isCollection)?false:isCollection.equals("1") ;
    }

    public void setIsCollection(String  isCollection) {
        this.isCollection = isCollection;
    }



    /**
     * An empty no-argument constructor, which Gson can use to create the object before setting
     * fields.
     */
    public HouseDetailObject() {

    }

    public String getThId() {
        return thId;
    }

    public void setThId(String thId) {
        this.thId = thId;
    }

    public ArrayList<ImageObject> getImgs() {
        return imgs;
    }

    public void setImgs(ArrayList<ImageObject> imgs) {
        this.imgs = imgs;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getThName() {
        return thName;
    }

    public void setThName(String thName) {
        this.thName = thName;
    }

    public int getStarNum() {
        return starNum;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    public String getThInfo() {
        return thInfo;
    }

    public void setThInfo(String thInfo) {
        this.thInfo = thInfo;
    }

    public String getTeaCategory() {
        return teaCategory;
    }

    public void setTeaCategory(String teaCategory) {
        this.teaCategory = teaCategory;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * Calls equals on the stored string, so isWifi must be non-null before this is called; "1"
     * gives true and anything else gives false.
     */
    public boolean getIsWifi() {
        return isWifi.equals("1");
    }

    public void setIsWifi(String isWifi) {
        this.isWifi = isWifi;
    }

    /**
     * Same rule as getIsWifi: isPark must be set, and only "1" gives true.
     */
    public boolean getIsPark() {
        return isPark.equals("1");
    }

    public void setIsPark(String isPark) {
        this.isPark = isPark;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Same rule again: isBusiness must be non-null, and only "1" gives true.
     */
    public boolean getIsBusiness() {
        return isBusiness.equals("1");
    }

    public void setIsBusiness(String isBusiness) {
        this.isBusiness = isBusiness;
    }

    /**
     * The literal comes first here, so a null isFreeTea just gives false.
     */
    public boolean getIsFreeTea() {
        return "1".equals(isFreeTea);
    }

    public void setIsFreeTea(String isFreeTea) {
        this.isFreeTea = isFreeTea;
    }

    public String getNoticeId() {
        return noticeId;
    }

    /**
     * A notice counts as present whenever noticeId is neither null nor of zero length; title and
     * detail are not checked.
     */
    public boolean getIsNotice(){
        return !TextUtils.isEmpty(noticeId);
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeDetail() {
        return noticeDetail;
    }

    public void setNoticeDetail(String noticeDetail) {
        this.noticeDetail = noticeDetail;
    }

    /**
     * Notice fields come from the same JSON as the rest, read by field name.
     */
    private String noticeId;//公告ID
    private String noticeTitle;//公告标题
    private String noticeDetail;//公告内容
}
