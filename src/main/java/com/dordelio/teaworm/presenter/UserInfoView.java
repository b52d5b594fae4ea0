/*
 * Callbacks that load a UserInfoObject, save profile fields, bind photos into a NoScrollGridview
 * with a Context, and report an ErrorType failure.
 */
package com.dordelio.teaworm.presenter;

import android.content.Context;

import com.dordelio.teaworm.callback.ToggleCallback;
import com.dordelio.teaworm.entity.UserInfoObject;
import com.dordelio.teaworm.library.widgets.NoScrollGridview;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;

public interface UserInfoView {

    void loadUserInfo(UserInfoObject userInfoObject);

    /**
     * sex is the only int among the six profile fields, and the ToggleCallback comes last.
     */
    void saveUserInfo(String name, String tea, int sex, String place, String birthday, String info, ToggleCallback callback);

    void bindPhotos(Context mContext, NoScrollGridview mGridView);

    void loadFail(ErrorType errorType, String msg);

}
