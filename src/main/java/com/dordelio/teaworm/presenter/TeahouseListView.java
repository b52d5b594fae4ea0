/*
 * Extends Presenter to deliver MarketObject lists and error or empty states, and exposes the
 * TeahouseItemObject list it holds.
 */
package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.entity.MarketObject;
import com.dordelio.teaworm.entity.TeahouseItemObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;

import java.util.ArrayList;

public interface TeahouseListView extends Presenter {

    void loadMarket(ArrayList<MarketObject> markets);

    /**
     * Returns the held item at the given position.
     */
    TeahouseItemObject getItem(int position);

    ArrayList<TeahouseItemObject> getItems();

    void showError(ErrorType errorType, String msg);

    void showEmpty();
}
