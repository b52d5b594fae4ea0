/*
 * Contract for tea-house onboarding requests: one sends names, region codes, contacts, hours and
 * description, the other the store address and coordinates, and both report through
 * ToggleCallback.
 */
package com.dordelio.teaworm.model;

import com.dordelio.teaworm.callback.ToggleCallback;

/**
 * 茶馆入驻: 提交基本信息(ApiConfig.addBasicInfoPath)和门店地址(ApiConfig.addThInfoPath)
 */
public interface SettledModel {

    void addTeaHouse(String pName, String cName, String dName, String pCode, String cCode, String dCode,
                     String thName, String tel, String mobile, String openTime, String discription, String thId,
                     ToggleCallback callback);

    void updateTeaHouseAddress(String address, String longitude, String latitude, String thId, ToggleCallback callback);
}
