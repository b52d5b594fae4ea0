/*
 * Callbacks for a page count, a TeaCardObject list and failure, plus a no-argument requestCards.
 */
package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.entity.TeaCardObject;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;

import java.util.ArrayList;

public interface TeaCardView {

    void loadPage(int count);

    void loadCards(ArrayList<TeaCardObject> cards);

    void loadFail(ErrorType errorType, String msg);

    void requestCards();
}
