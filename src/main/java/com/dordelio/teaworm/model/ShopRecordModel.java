/*
 * Pages through the user's shop order records. loadPage posts the token, page size and page
 * number. It hands the page number to ShopRecordsCallback, which merges each reply into the
 * records list held here and passes it to the presenter.
 */
package com.dordelio.teaworm.model;

import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.ShopRecordObject;
import com.dordelio.teaworm.model.impl.PagingLoader;
import com.dordelio.teaworm.presenter.ShopRecordPresenter;
import com.dordelio.teaworm.utils.ApiConfig;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopRecordModel extends BaseModel implements PagingLoader{

    ShopRecordPresenter view;
    /**
     * Shared with ShopRecordsCallback, which clears it on page 1 and appends every later page.
     */
    ArrayList<ShopRecordObject> records = new ArrayList<>();

    public ShopRecordModel(ShopRecordPresenter view) {
        this.view = view;
    }

    @Override
    public void loadPage(int rows, int page) {
        JSONObject data = new JSONObject();
        try {
            data.put("token", TeawormApplication.getInstance().getToken());
            data.put("pageSize", rows);
            data.put("pageNo", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requester.sendJsonWithCallback(ApiConfig.orderRecordPath, data, new ShopRecordsCallback(this, page));
    }
}
