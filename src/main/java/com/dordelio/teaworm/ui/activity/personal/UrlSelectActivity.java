/*
 * Lets the user pick the server address, either from a single-choice list or by typing one. The
 * address is stored under urlTestKey in shared preferences and written into ApiConfig.apiV7Url
 * before the screen closes.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiConfig;
import com.dordelio.teaworm.utils.PreferenceKeys;
import com.dordelio.teaworm.utils.ToastUtils;

/**
 * 服务器地址选择
 */
public class UrlSelectActivity extends BaseActivity{
    @Bind(R.id.title_txt) protected TextView titleText;
    @Bind(R.id.list_selected) protected ListView mListView;
    @Bind(R.id.txt_url) protected EditText mEditText;
    @Bind(R.id.btn_chooise) protected Button chooiseBtn;

    /**
     * Stays empty until it is set from outside this class, and while it is empty the choose button
     * falls back to the typed address.
     */
    String selectedUrl = "";
    private String[] serverNames = {"正式", "张三", "李四", "测试", "V002", "V003", "V004", "V005"};
    /**
     * Parallel to serverNames by index, with eight entries each. The values are read from
     * ApiConfig when the activity is created, so later reassignments in ApiConfig do not change
     * them.
     */
    String[] serverUrls = {ApiConfig.apiV7Url,
            ApiConfig.devUrl,
            ApiConfig.stagingUrl,
            ApiConfig.cloudUrl,
            ApiConfig.apiV2Url,
            ApiConfig.webV3Url,
            ApiConfig.webV4Url,
            ApiConfig.apiV7Url,
    };

    @Override
    protected void initViewsAndEvents() {
        titleText.setText("服务器地址选择");
        chooiseBtn.setActivated(true);

        // The list shows only the names, and simple_list_item_single_choice draws a radio mark on
        // each row.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, serverNames);
        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener(new UrlSelectItemClickListener(this));
    }

    @OnClick(R.id.back_imgbtn) protected void onClickListener() {
        finish();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_url_select;
    }

    /**
     * 保存url
     */
    @OnClick(R.id.btn_chooise) protected void onChooiseClick() {
        String inputUrl = mEditText.getText().toString();
        // A chosen list entry wins over typed text. The input is checked only when nothing was
        // chosen, and an empty input blocks the save with a toast.
        if (CommonUtils.isEmpty(selectedUrl)) {
            if (CommonUtils.isEmpty(inputUrl)) {
                ToastUtils.showToast("不能为空");
                return;
            }
            selectedUrl = inputUrl;
        }
        SharePrefUtil.saveString(this, PreferenceKeys.urlTestKey, selectedUrl);
        ApiConfig.apiV7Url = selectedUrl;
        finish();
    }
}
