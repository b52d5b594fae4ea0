/*
 * Runnable that turns the given linkmen list into JSON and stores it in shared preferences under
 * msgLinkManKey. It then builds an io.rong UserInfo from each entry's uid, nickname and head image
 * and passes it to RongUserInfo.refreshUserInfo.
 */
package com.dordelio.teaworm.presenter2;

import android.net.Uri;

import com.dordelio.teaworm.RongUserInfo;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.LinkmanObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.utils.PreferenceKeys;

import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;

class SaveLinkmanTask implements Runnable {
    final LinkmanPresenter presenter;
    final ArrayList linkmen;

    SaveLinkmanTask(LinkmanPresenter presenter, ArrayList linkmen) {
        this.presenter = presenter;
        this.linkmen = linkmen;
    }

    @Override
    public void run() {
        String json = GsonTools.createGsonString(linkmen);
        SharePrefUtil.saveString(TeawormApplication.getInstance(), PreferenceKeys.msgLinkManKey, json);

        for (int i = 0; i < linkmen.size(); ++i) {
            // The list is raw, so each element is cast. An element that is not a LinkmanObject
            // throws ClassCastException after the JSON has already been saved.
            LinkmanObject obj = (LinkmanObject) linkmen.get(i);
            UserInfo info = new UserInfo(obj.getUid(), obj.getNickName(), Uri.parse(obj.getHeadImg()));
            RongUserInfo.getInstance().refreshUserInfo(info);
        }
    }
}
