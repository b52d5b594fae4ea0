/*
 * Lets the user pick tags from a grid and hands the chosen ones back to the calling screen. Tags
 * chosen earlier arrive in the extras under "tabList". initViewsAndEvents creates a TabPresenter
 * and starts loading only while the network is up, and results come back through loadData or
 * loadFail. loadData marks loaded tabs whose ids match the earlier ones, collects them in
 * selectedTabs and fills the grid. onSubmitClick returns selectedTabs under "tabs".
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.TabObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.presenter.DetailView;
import com.dordelio.teaworm.presenter2.TabPresenter;
import com.dordelio.teaworm.ui.adapter.TabAdapter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;
import com.dordelio.teaworm.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 标签选择页面
 */
public class TabSelectActivity extends BaseActivity implements DetailView {
    @Bind(R.id.text_title) protected TextView titleTxt;
    @Bind(R.id.btn_submit) protected TextView submitBtn;
    @Bind(R.id.grid_tabs) protected GridView gridView;
    /**
     * 请求码
     */
    public static final int requestCode =3;
    TabAdapter adapter;
    private TabPresenter presenter;
    /**
     * 选择的标签列表
     */
    private ArrayList<TabObject> referTabs;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // referTabs stays null when the caller sends no earlier selection, and loadData then skips
        // matching; extras itself must not be null.
        if(extras.containsKey("tabList")){
            referTabs = extras.getParcelableArrayList("tabList");
        }

    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected View getLoadingTargetView() {
        return (View)ButterKnife.findById(this,R.id.main_layout);
    }

    /**
     * Calls presenter.initialized() again, so presenter must already have been created in
     * initViewsAndEvents.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        showNetConnect();
        presenter.initialized();
    }

    @Override protected void initViewsAndEvents() {
        titleTxt.setText("标签");
        presenter = new TabPresenter(this);
        // The loading dialog is only shown when online; otherwise the error view stays until
        // onNetworkConnected reloads.
        if(NetStateReceiver.isNetworkAvailable()){
            presenter.initialized();
            showDialogLoading("",false);
        }else{
            showNetError();
        }
    }

    @Override protected int getContentViewLayoutID() {
        return R.layout.activity_tab_select;
    }

    @OnClick(R.id.imgbtn_back)
    protected void onBackClick(){
        finish();
    }

    @Override public void loadData(Object t) {
        // Any object that is not an ArrayList throws ClassCastException here.
        ArrayList<TabObject> tabObjects = (ArrayList<TabObject>) t;
        if(tabObjects==null||tabObjects.size()==0){
            showEmptyView();
        }else{
            // For each earlier tag, the first loaded tab with an equal id is marked and added. For
            // example, earlier ids {2,5} against loaded ids {1,2,3} select only tab 2. A null id
            // on a loaded tab throws here.
            if(referTabs!=null&&tabObjects!=null){
                int len = tabObjects.size();
                for (TabObject t2 : referTabs) {
                    for (int i = 0; i < len; i++) {
                        TabObject obj = tabObjects.get(i);
                        if (obj.getTabId().equals(t2.getTabId())) {
                            obj.setSelect(true);
                            selectedTabs.add(obj);
                            break;
                        }
                    }
                }
            }
            // The submit button looks activated only when at least one earlier tag matched.
            if(selectedTabs==null||selectedTabs.size()==0){
                submitBtn.setActivated(false);
            }else{
                submitBtn.setActivated(true);
            }
            adapter = new TabAdapter(
                tabObjects,
                this, getmScreenWidth(),
                new TabSelectTabClickListener(this, tabObjects));
            gridView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        // Dismisses the dialog after both the empty and the filled result.
        showDiadlogDismiss();
    }

    @Override public void loadFail(ErrorType error,String msg) {
        ToastUtils.show("错误");
        showDiadlogDismiss();
    }

    @OnClick(R.id.btn_submit)
    protected void onSubmitClick(){
        // Returns early on a second tap that CommonUtils.isFastDoubleClick counts as too quick.
        if(CommonUtils.isFastDoubleClick()) return;
        // Submitting with nothing selected shows a toast and leaves the screen open.
        if(selectedTabs==null||selectedTabs.size()==0){
            ToastUtils.show("请选择标签");
            return;
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("tabs",selectedTabs);
        // The caller gets result code 105 with the list under "tabs", not the requestCode value 3
        // declared above.
        setResult(105, intent);
        finish();
    }

    /**
     * 选择的标签
     */
    ArrayList<TabObject> selectedTabs=new ArrayList<>();

    @Override
    protected LinearLayout getTopLayout() {
        return ButterKnife.findById(this,R.id.layout_tab_top);
    }

}
