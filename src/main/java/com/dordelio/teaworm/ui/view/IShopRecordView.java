/*
 * Callbacks a view implements to receive a loaded list of shop records, or an error type and
 * message.
 */
package com.dordelio.teaworm.ui.view;

import com.dordelio.teaworm.entity.ShopRecordObject;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.view.BaseUIView;

import java.util.ArrayList;

public interface IShopRecordView extends BaseUIView {

    void loadData(ArrayList<ShopRecordObject> result);

    void loadFail(ApiClient.ErrorType result, String msg);
}
