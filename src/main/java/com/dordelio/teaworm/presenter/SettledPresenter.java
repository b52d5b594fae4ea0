/*
 * Declares the teahouse-settling save operations, each reporting its outcome through a
 * ToggleCallback rather than a return value.
 */
package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.callback.ToggleCallback;
import com.dordelio.teaworm.library.base.Presenter;

/**
 * 茶馆入驻: 保存基本信息和门店地址
 */
public interface SettledPresenter extends Presenter {

    void saveBasicInfo(String pName, String cName, String dName, String pCode, String cCode, String dCode,
                       String thName, String tel, String mobile, String openTime, String discription, String thId,
                       ToggleCallback callback);

    /**
     * Coordinates arrive as strings, so the caller decides their format.
     */
    void saveStoreAddress(String address, String longitude, String latitude, String thId, ToggleCallback callback);
}
