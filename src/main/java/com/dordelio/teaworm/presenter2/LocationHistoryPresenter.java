/*
 * Keeps the user's location history. showSuccess loads it on a new thread, showMessage saves a new
 * entry on a new thread, and deleteHistory removes one entry from the loaded list and rewrites the
 * stored string. The fields are package-private so that HistoryHandler, HistoryLoadTask and
 * HistorySaveTask can reach the view, the list and the handler.
 */
package com.dordelio.teaworm.presenter2;

import android.os.Handler;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.LocationHistoryObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.presenter.ActionView;
import com.dordelio.teaworm.utils.PreferenceKeys;
import com.dordelio.teaworm.view.IaddTalkView;

import java.util.ArrayList;

/**
 * 
 * 历史记录
 */
public class LocationHistoryPresenter implements ActionView, Presenter {
    IaddTalkView view;
    /**
     * Filled only by HistoryHandler after a load; deleteHistory does nothing while it is null or
     * empty.
     */
    ArrayList<LocationHistoryObject> historyList;

    /**
     * Created during construction, so its looper is the one of the constructing thread.
     */
    Handler handler = new HistoryHandler(this);

    public LocationHistoryPresenter(IaddTalkView view) {
        this.view = view;

    }

    /**
     * Upper bound on stored history entries, applied by HistorySaveTask.
     */
    public static final int PAGE_SIZE = 20;

    @Override
    public void showSuccess() { // 获取存储的历史记录
        new Thread(new HistoryLoadTask(this)).start();
    }

    @Override
    public void showMessage(String msg) {
        new Thread(new HistorySaveTask(this, msg)).start();
    }

    @Override
    public void deleteHistory(int resId) {
        if (historyList != null && historyList.size() > 0) {
            // An index at or past the end is ignored. For example, [a, b, c] with resId 1 becomes
            // [a, c] and is saved as "a|c"; removing the only entry saves an empty string.
            if(resId < historyList.size()){
                historyList.remove(resId);
                String newStr = "";
                if (historyList.size() > 0) {
                    newStr = historyList.get(0).getInfo();
                    for (int index = 1; index < historyList.size(); index++) {
                        newStr += "|" + historyList.get(index).getInfo();
                    }
                }
                SharePrefUtil.saveString(TeawormApplication.getInstance(), PreferenceKeys.locationHistoryKey, newStr);
            }
        }
    }

    @Override
    public void initialized() {
    }

    @Override
    public void onDestory() {
    }
}
