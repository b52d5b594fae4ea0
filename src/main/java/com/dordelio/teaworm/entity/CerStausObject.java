/*
 * Plain pair of string values with a getter and setter each; nothing validates or converts them,
 * so any text, including null, is returned exactly as stored.
 */
package com.dordelio.teaworm.entity;

public class  CerStausObject{
    private String authentStatus;
    private String authentType;
//    authentStatus 认证状态
//    authentType  认证类型

    public String getAuthentStatus() {
        return authentStatus;
    }

    public void setAuthentStatus(String authentStatus) {
        this.authentStatus = authentStatus;
    }

    public String getAuthentType() {
        return authentType;
    }

    public void setAuthentType(String authentType) {
        this.authentType = authentType;
    }
}
