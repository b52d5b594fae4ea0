package com.dordelio.teaworm.entity;

/**
 * 手机通讯录联系人。
 */
public class ContactsObject {

    private Long pId; // 通讯录中的 id
    private String pName; // 通讯录中的名字
    private String phone; // 手机号
    private String sortLetters; // 拼音首字母
    private PhoneInfoObject info; // 注册用户信息

    public void setpId(Long pId) {
        this.pId = pId;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public PhoneInfoObject getInfo() {
        return info;
    }

    public void setInfo(PhoneInfoObject info) {
        this.info = info;
    }
}
