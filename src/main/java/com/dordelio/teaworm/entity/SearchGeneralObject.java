/*
 * Holds a combined search result split into four sections, each a record count plus a list of
 * SearchResultObject. The outer getters hand back the section objects, and every section inherits
 * its count from one abstract base while adding just its own list.
 */
package com.dordelio.teaworm.entity;

import java.util.List;

/**
 * 综合搜索结果实体类
 */
public class SearchGeneralObject {

    /**
     * Each section stays null until its setter runs; reading its count or list without a null
     * check throws NullPointerException.
     */
    private FindInfo findInfo;
    private TalkInfo talkInfo;
    private UserInfo userInfo;
    private ThInfo thInfo;

    public FindInfo getFindInfo() {
        return findInfo;
    }

    public void setFindInfo(FindInfo findInfo) {
        this.findInfo = findInfo;
    }

    public TalkInfo getTalkInfo() {
        return talkInfo;
    }

    public void setTalkInfo(TalkInfo talkInfo) {
        this.talkInfo = talkInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public ThInfo getThInfo() {
        return thInfo;
    }

    public void setThInfo(ThInfo thInfo) {
        this.thInfo = thInfo;
    }

    /**
     * Abstract, so it cannot be instantiated directly; recordCount is stored on its own and never
     * derived from a list's size, so the two can differ.
     */
    public abstract static class BaseInfo {
        private int recordCount;

        public int getRecordCount() {
            return recordCount;
        }

        public void setRecordCount(int recordCount) {
            this.recordCount = recordCount;
        }
    }

    public static class FindInfo extends BaseInfo {
        /**
         * Null until set; a set list is kept by reference, not copied.
         */
        private List<SearchResultObject> findList;

        public List<SearchResultObject> getFindList() {
            return findList;
        }

        public void setFindList(List<SearchResultObject> findList) {
            this.findList = findList;
        }
    }

    public static class TalkInfo extends BaseInfo {
        private List<SearchResultObject> talkList;

        public List<SearchResultObject> getTalkList() {
            return talkList;
        }

        public void setTalkList(List<SearchResultObject> talkList) {
            this.talkList = talkList;
        }
    }

    public static class UserInfo extends BaseInfo {
        private List<SearchResultObject> userList;

        public List<SearchResultObject> getUserList() {
            return userList;
        }

        public void setUserList(List<SearchResultObject> userList) {
            this.userList = userList;
        }
    }


    public static class ThInfo extends BaseInfo {
        private List<SearchResultObject> thList;

        public List<SearchResultObject> getThList() {
            return thList;
        }

        public void setThList(List<SearchResultObject> thList) {
            this.thList = thList;
        }
    }
}
