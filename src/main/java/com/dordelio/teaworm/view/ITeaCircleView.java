/*
 * Callbacks for a tea-circle page: the posts as a list, the user info for the header, and a single
 * loadFail for errors.
 */
package com.dordelio.teaworm.view;

import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.entity.UserInfoObject;
import com.dordelio.teaworm.utils.ApiClient;

import java.util.ArrayList;

/**
 * 茶友圈接口
 */
public interface ITeaCircleView extends BaseUIView {
    void showData(ArrayList<TalkDetailObject> data);
    void showHeader(UserInfoObject data);
    void loadFail(ApiClient.ErrorType type, String msg);
}
