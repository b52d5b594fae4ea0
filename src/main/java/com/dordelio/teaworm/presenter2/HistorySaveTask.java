/*
 * Prepends one entry to the location history kept in shared preferences as a "|"-separated string,
 * newest first, keeping at most PAGE_SIZE entries.
 */
package com.dordelio.teaworm.presenter2;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.utils.PreferenceKeys;

class HistorySaveTask implements Runnable {
     final LocationHistoryPresenter presenter;
     final String msg;

    HistorySaveTask(LocationHistoryPresenter locationHistoryPresenter, String str) {
        presenter = locationHistoryPresenter;
        msg = str;
    }

    @Override
    public void run() {
        String string = SharePrefUtil.getString(TeawormApplication.getInstance(),
                PreferenceKeys.locationHistoryKey, "");
        // With nothing stored yet, msg is saved as it is, without trimming.
        if (CommonUtils.isEmpty(string)) { // ----------------空
            SharePrefUtil.saveString(TeawormApplication.getInstance(),
                    PreferenceKeys.locationHistoryKey, msg);
        } else {
            string = msg.trim() + "|" + string;
            // The pipe is escaped because split takes a regular expression, where a bare "|" means
            // alternation.
            String[] returnStrs = string.split("\\|");
            // Example with PAGE_SIZE 20: 20 stored entries plus the new one give 21 parts, so
            // parts 0 to 19 are rejoined and the oldest entry is dropped.
            if (returnStrs.length > LocationHistoryPresenter.PAGE_SIZE) { // 超出限制
                string = returnStrs[0];
                for (int index = 1; index < LocationHistoryPresenter.PAGE_SIZE; index++) {
                    string += "|" + returnStrs[index];
                }
            }
            SharePrefUtil.saveString(TeawormApplication.getInstance(),
                    PreferenceKeys.locationHistoryKey, string);
        }
    }
}
