package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.entity.HotTabObject;
import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.utils.ApiClient;

import java.util.ArrayList;

/**
 * Callbacks for community data: one pair reports the hot tab list or its failure, the other
 * reports a talk list with a page number or its failure.
 */
public interface CommunityListener {
    
    public void onTabListLoaded(ArrayList<HotTabObject> list);

    public void onTabListFail(ApiClient.ErrorType errorType, String msg);

    public void onTalkListLoaded(ArrayList<TalkDetailObject> list, int page);

    public void onTalkListFail(ApiClient.ErrorType errorType, String msg);
    
}
