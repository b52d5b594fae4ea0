/*
 * Shows an agreement web page chosen by the agreeType extra. getBundleExtras reads the type, then
 * initViewsAndEvents sets the title and loads the matching ApiConfig page path appended to the
 * fixed server address. The back button closes the screen.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.webview.ProgressWebView;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiConfig;

/***
 * 协议网页
 */
public class FreeAgreementActivity extends BaseActivity {



    @Bind(R.id.text_title)
    protected TextView topTitleTxt;
    @Bind(R.id.web_level_declare)
    protected ProgressWebView serveDeclare;

    private String agreeType;


    @Override
    protected void initViewsAndEvents() {

        // Four types are handled: user, level, free and business. Any other string leaves the
        // title and web view unchanged.
        switch (agreeType){
            case "user":

                topTitleTxt.setText(getResources().getText(R.string.user));
                serveDeclare.loadUrl("http://www.app-server.example"+ApiConfig.agreementPage);
                break;
            case "level":
                topTitleTxt.setText(getResources().getText(R.string.level_declare));
                serveDeclare.loadUrl("http://www.app-server.example"+ApiConfig.levelsDescriptionPage);
                break;
            case "free":
                topTitleTxt.setText("茶虫蹭茶协议");
                serveDeclare.loadUrl("http://www.app-server.example"+ApiConfig.teaAgreementPage);
                break;
            case "business":
                topTitleTxt.setText("茶虫商家端合作协议");
                serveDeclare.loadUrl("http://www.app-server.example"+ApiConfig.bscAgreementPage);
                break;
        }


    }

    @OnClick(R.id
            .imgbtn_back)
    protected void toFinish(View view){
        // Taps that CommonUtils reports as a fast double click do nothing.
        if(!CommonUtils.isFastDoubleClick()){
            finish();
        }
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // agreeType stays null when the key is absent. initViewsAndEvents needs this value set
        // before its switch runs.
        if(extras.containsKey("agreeType")){
            agreeType =  extras.getString("agreeType");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_leveldeclare;
    }



}
