/*
 * Extends Presenter by mixing commands (loadHot, loadFocus, loadNews, loadByTag, loadMore) with
 * callbacks for TalkDetailObject, FocusChangeObject, empty and error states.
 */
package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.entity.FocusChangeObject;
import com.dordelio.teaworm.entity.HotTabObject;
import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.library.base.Presenter;

import java.util.ArrayList;

public interface FocusView extends Presenter {

    void loadHot();

    void loadFocus();

    void loadMore();

    void loadDetail(TalkDetailObject detail);

    void onFocusChanged(FocusChangeObject focusChangeObject);

    void showEmpty();

    void showError(String msg);

    void loadNews();

    /**
     * These are queries, not callbacks: the implementer holds the paging flag and the loaded tab
     * and talk lists.
     */
    boolean hasMore();

    ArrayList<HotTabObject> getHotTabs();

    ArrayList<TalkDetailObject> getTalkDetails();

    void loadByTag(String msg);
}
