/*
 * Callbacks a community screen implements to receive loaded hot tabs or talk details, or an
 * ApiClient error type and message when either load fails.
 */
package com.dordelio.teaworm.ui.view;

import com.dordelio.teaworm.entity.HotTabObject;
import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.view.BaseUIView;

import java.util.ArrayList;

public interface CommunityView extends BaseUIView {
    void showTabList(ArrayList<HotTabObject> tabs);

    void showTabListFail(ApiClient.ErrorType type, String msg);

    void showTalkList(ArrayList<TalkDetailObject> talks);

    void showTalkListFail(ApiClient.ErrorType type, String msg);
}
