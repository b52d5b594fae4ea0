/*
 * Plain data holder for app update information. It carries the version both as display text and as
 * an int, a list of update notes, an update state and a download URL.
 */
package com.dordelio.teaworm.entity;

/**
 * 更新对象。
 */
public class UpdateObject {

    private String mobileVersion;// 版本号String
    /**
     * The getter and setter pass this array reference through unchanged, so changes made by a
     * caller to the returned array show up in this object.
     */
    private String[] updateInfo;// 版本更新说明String[]
    private int updateState;// 更新状态
    private String updateUrl;// 版本更新Url
    /**
     * This int version is separate from mobileVersion. Nothing in this class keeps the two values
     * consistent.
     */
    private int versionNum;// 版本号int

    public String getMobileVersion() {
        return mobileVersion;
    }

    public void setMobileVersion(String mobileVersion) {
        this.mobileVersion = mobileVersion;
    }

    public String[] getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String[] updateInfo) {
        this.updateInfo = updateInfo;
    }

    public int getUpdateState() {
        return updateState;
    }

    public void setUpdateState(int updateState) {
        this.updateState = updateState;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public int getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(int versionNum) {
        this.versionNum = versionNum;
    }
}
