/*
 * Flat mutable holder of three int codes and a long run of string fields, each reached only
 * through its own getter and setter. Nothing ties the fields together or checks them, so any field
 * never set stays null for strings or 0 for ints. Several fields are declared below the accessors
 * that read them, which Java permits for instance fields, so declaration order carries no meaning
 * here.
 */
package com.dordelio.teaworm.entity;

public class CollectObject {

    /**
     * Ints start at 0 and take any value; no range or code set is enforced here, so the meaning of
     * each number rests with whoever sets and reads it.
     */
    private int type;
    private  int status;
    /**
     * Kept as an int rather than a boolean, so any nonzero value is stored as given instead of
     * being folded to true.
     */
    private int isCollection;
    private String fdTitle;

    /**
     * Reads a field declared further down among the string fields; it stays null until the setter
     * below is called.
     */
    public String getThIsTeaSpecialis() {
        return thIsTeaSpecialis;
    }

    public void setThIsTeaSpecialis(String thIsTeaSpecialis) {
        this.thIsTeaSpecialis = thIsTeaSpecialis;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public String getFdTitle() {
        return fdTitle;
    }

    public void setFdTitle(String fdTitle) {
        this.fdTitle = fdTitle;
    }





    /**
     * All string fields below start as null; null means never set, while an empty string is kept
     * as a distinct value.
     */
    private String cid;
    private String talkId;
    private String nickName;
    private String level;
    private String content;
    private String contentImg;
    private String thId;
    private String thImg;
    private String thTitle;
    /**
     * Numeric-looking values such as this one are held as text and never parsed here, so a value
     * like "4.5" and a non-number are accepted alike.
     */
    private String thStarNum;
    private String thAddress;
    private String thDistance;
    private String thIsFreeTea;
    private String thIsBusiness;
    private String thIsTeaSpecialis;
    private String teaHouseteaCategory;
    private String fdId;
    private String fdTime;
    /**
     * Counts and durations are strings too; any arithmetic on them needs a parse by the caller,
     * which fails on null or non-numeric text.
     */
    private String fdviewnum;
    private String fdplayNum;
    private String fddurtime;
    private String fdImg;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentImg() {
        return contentImg;
    }

    public void setContentImg(String contentImg) {
        this.contentImg = contentImg;
    }

    public String getThId() {
        return thId;
    }

    public void setThId(String thId) {
        this.thId = thId;
    }

    public String getThImg() {
        return thImg;
    }

    public void setThImg(String thImg) {
        this.thImg = thImg;
    }

    public String getThTitle() {
        return thTitle;
    }

    public void setThTitle(String thTitle) {
        this.thTitle = thTitle;
    }

    public String getThStarNum() {
        return thStarNum;
    }

    public void setThStarNum(String thStarNum) {
        this.thStarNum = thStarNum;
    }

    public String getThAddress() {
        return thAddress;
    }

    public void setThAddress(String thAddress) {
        this.thAddress = thAddress;
    }

    public String getThDistance() {
        return thDistance;
    }

    public void setThDistance(String thDistance) {
        this.thDistance = thDistance;
    }

    public String getThIsFreeTea() {
        return thIsFreeTea;
    }

    public void setThIsFreeTea(String thIsFreeTea) {
        this.thIsFreeTea = thIsFreeTea;
    }

    public String getThIsBusiness() {
        return thIsBusiness;
    }

    public void setThIsBusiness(String thIsBusiness) {
        this.thIsBusiness = thIsBusiness;
    }

    public String getTeaHouseteaCategory() {
        return teaHouseteaCategory;
    }

    public void setTeaHouseteaCategory(String teaHouseteaCategory) {
        this.teaHouseteaCategory = teaHouseteaCategory;
    }

    public String getFdId() {
        return fdId;
    }

    public void setFdId(String fdId) {
        this.fdId = fdId;
    }

    public String getFdTime() {
        return fdTime;
    }

    public void setFdTime(String fdTime) {
        this.fdTime = fdTime;
    }

    public String getFdviewnum() {
        return fdviewnum;
    }

    public void setFdviewnum(String fdviewnum) {
        this.fdviewnum = fdviewnum;
    }

    public String getFdplayNum() {
        return fdplayNum;
    }

    public void setFdplayNum(String fdplayNum) {
        this.fdplayNum = fdplayNum;
    }

    public String getFddurtime() {
        return fddurtime;
    }

    public void setFddurtime(String fddurtime) {
        this.fddurtime = fddurtime;
    }

    public String getFdImg() {
        return fdImg;
    }

    public void setFdImg(String fdImg) {
        this.fdImg = fdImg;
    }

    /**
     * Returns a field declared after these accessors, near the end of the class.
     */
    public String getFdUrl() {
        return fdUrl;
    }

    public void setFdUrl(String fdUrl) {
        this.fdUrl = fdUrl;
    }

    public String getFdShareUrl() {
        return fdShareUrl;
    }

    public void setFdShareUrl(String fdShareUrl) {
        this.fdShareUrl = fdShareUrl;
    }

    /**
     * Declared last, yet behaves like the other string fields: null until set.
     */
    private String fdUrl;
    private String fdShareUrl;

}
