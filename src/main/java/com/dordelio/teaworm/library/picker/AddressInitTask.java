/*
 * Runs in two steps on AsyncTask's threads. On the background thread it reads the raw area JSON
 * into a tree of provinces, cities and counties. On the main thread it opens an AddressPicker
 * preselected to the ids given to execute(). An AddressResultListener built from this task
 * receives the pick. If reading or parsing fails, the list is empty and no picker is shown.
 */
package com.dordelio.teaworm.library.picker;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.TextView;

import com.dordelio.teaworm.library.R;
import com.dordelio.teaworm.library.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 后台读取省市区数据(res/raw/area.json), 读完弹出 {@link AddressPicker}; 选中后把地址写进 addressTxt.
 * execute(省编号, 市编号, 区编号) 给出初始选中项.
 */
public class AddressInitTask extends AsyncTask<String, Void, ArrayList<AddressPicker.Area>> {

    private final Activity activity;
    /**
     * Package-private, unlike activity, so they can be reached from other classes in this package.
     */
    final TextView addressTxt;
    final TextView saveTxt;
    OnAddressResultListener listener;
    private boolean topLineVisible = true;
    private String submitText;
    /**
     * Empty ids match no area, so without three execute() arguments the picker starts on the first
     * province, city and county.
     */
    private String provinceId = "";
    private String cityId = "";
    private String countyId = "";

    public AddressInitTask(Activity activity, TextView addressTxt, TextView saveTxt) {
        this.activity = activity;
        this.addressTxt = addressTxt;
        this.saveTxt = saveTxt;
    }

    public void setTopLineVisible(boolean topLineVisible) {
        this.topLineVisible = topLineVisible;
    }

    public void setSubmitText(String submitText) {
        this.submitText = submitText;
    }

    public void setOnAddressResultListener(OnAddressResultListener listener) {
        this.listener = listener;
    }

    @Override
    protected ArrayList<AddressPicker.Area> doInBackground(String... params) {
        // Ids are taken only when at least three arguments are given. With fewer, all three
        // defaults stay.
        if (params.length > 2) {
            provinceId = params[0];
            cityId = params[1];
            countyId = params[2];
        }
        ArrayList<AddressPicker.Area> provinces = new ArrayList<>();
        try {
            InputStream in = activity.getResources().openRawResource(R.raw.area);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies the resource in 4096-byte chunks until read() returns -1, then decodes the
            // whole buffer as UTF-8.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                provinces.add(parseArea(array.getJSONObject(i)));
            }
        } catch (IOException | JSONException e) {
            Logger.e("省市区数据读取失败: " + e);
            // Any partial list is discarded, so failure always shows up as an empty result.
            provinces.clear();
        }
        return provinces;
    }

    /**
     * Recursive. Each object needs "id" and "name", and an optional "children" array holds the
     * next level down. A missing required key throws and fails the whole load.
     */
    private static AddressPicker.Area parseArea(JSONObject json) throws JSONException {
        AddressPicker.Area area = new AddressPicker.Area(json.getString("id"), json.getString("name"));
        JSONArray children = json.optJSONArray("children");
        if (children != null) {
            for (int i = 0; i < children.length(); i++) {
                area.children.add(parseArea(children.getJSONObject(i)));
            }
        }
        return area;
    }

    @Override
    protected void onPostExecute(ArrayList<AddressPicker.Area> provinces) {
        // Skips the picker on empty data, or if the activity is closing, since a dialog on a
        // finishing activity cannot be shown.
        if (provinces.isEmpty() || activity.isFinishing()) {
            return;
        }
        AddressPicker picker = new AddressPicker(activity, provinces);
        // Set before show(), because the picker reads these indices when it builds its wheels.
        picker.setSelectedItem(provinceId, cityId, countyId);
        picker.setTopLineVisible(topLineVisible);
        if (submitText != null) {
            picker.setSubmitText(submitText);
        }
        picker.setOnAddressPickListener(new AddressResultListener(this));
        picker.show();
    }

    public interface OnAddressResultListener {
        void onResult(AddressPicker.Area province, AddressPicker.Area city, AddressPicker.Area county);
    }
}
