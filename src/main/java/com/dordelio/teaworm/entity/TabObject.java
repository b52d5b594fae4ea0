/*
 * A tab entry with an id, text, a URL and a selection flag, each settable, made Parcelable through
 * TabObjectCreator.
 */
package com.dordelio.teaworm.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 标签 (话题标签 / 茶馆服务)。
 */
public class TabObject implements Parcelable {

    private String tabId;
    private String tabTxt;
    private String tabUrl;
    private boolean select;

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public String getTabTxt() {
        return tabTxt;
    }

    public void setTabTxt(String tabTxt) {
        this.tabTxt = tabTxt;
    }

    public void setTabUrl(String tabUrl) {
        this.tabUrl = tabUrl;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tabId);
        dest.writeString(tabTxt);
        dest.writeString(tabUrl);
        // The boolean goes out as one byte, 1 for selected and 0 otherwise, after the three
        // strings; a reader must take the fields in the same order and turn that byte back into
        // the flag.
        dest.writeByte((byte) (select ? 1 : 0));
    }

    public static final Creator<TabObject> CREATOR = new TabObjectCreator();
}
