/*
 * Lets the user pick which users to remind, starting from the previously chosen users passed in as
 * "referList". initViewsAndEvents wires the list, search box and letter bar to helper listener
 * classes and creates the RemindListPresenter, which is asked to load data only when the network
 * is available; results come back through onShow or onFail. onShow pre-selects loaded users whose
 * uid matches an entry of referList and collects them in selectedList, which the submit button
 * returns to the caller. The SectionIndexer methods map list positions to first-letter character
 * codes and back for the letter bar.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.RemindObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.widgets.ClearEditText;
import com.dordelio.teaworm.library.widgets.SlideBar;
import com.dordelio.teaworm.presenter2.RemindListPresenter;
import com.dordelio.teaworm.ui.adapter.UserSelectAdapter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.IremindView;

import java.util.ArrayList;

/**
 * 选择提醒成员
 */
public class RemindListActivity extends BaseActivity implements SectionIndexer, IremindView {

    @Bind(R.id.text_title) protected TextView titleTxt;
    @Bind(R.id.btn_submit) protected TextView submitBtn;
    /**
     * 选择列表
     */
    @Bind(R.id.country_lvcountry) protected ListView sortListView;
    /**
     * 清除输入
     */
    @Bind(R.id.filter_edit) protected ClearEditText mClearEditText;
    /**
     * 字母栏
     */
    @Bind(R.id.sidrbar) protected SlideBar sideBar;
    /**
     * 中间大字显示字母
     */
    @Bind(R.id.dialog) protected TextView dialog;
    /**
     * 标题循环更换字母
     */
    @Bind(R.id.title_layout) protected LinearLayout titleLayout;
    @Bind(R.id.title_layout_catalog) protected TextView title;
    /**
     * 没有提醒人标签显示
     */
    @Bind(R.id.title_layout_no_friends) protected TextView tvNofriends;

    /**
     * 已选列表
     */
    private ArrayList<RemindObject> referList;
    /**
     * 请求码
     */
    public static final int requestCode =10;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Assumes extras is non-null; without the key, referList stays null and onShow skips
        // pre-selection.
        if(extras.containsKey("referList")){
            referList = extras.getParcelableArrayList("referList");
        }

    }

    @Override
    protected Presenter getPresenter() {
        // Null until initViewsAndEvents assigns the presenter.
        return presenter;
    }

    @Override
    protected View getLoadingTargetView() {
        return sortListView;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        showNetConnect();
        // Reloads after connectivity returns; the result arrives in onShow or onFail like the
        // first load.
        presenter.initialized();
    }

    @Override
    protected void initViewsAndEvents() {
        titleTxt.setText("提醒谁看");
        sideBar.setTextView(dialog);
        adapter = new UserSelectAdapter(this);
        sortListView.setAdapter(adapter);
        //设置监听点击事件
        sortListView.setOnItemClickListener(new RemindListItemClickListener(this));

        // 根据输入框输入值的改变来过滤搜索
        mClearEditText.addTextChangedListener(new RemindListSearchWatcher(this));
        // 设置字母导航触摸监听
        sideBar.setOnTouchingLetterChangedListener(new RemindListLetterChangedListener(this));
        // The presenter is created after the listeners are attached but before any load is
        // requested, and it receives this activity as its view.
        presenter=new RemindListPresenter(this);
        if(NetStateReceiver.isNetworkAvailable()){
            presenter.initialized();
            // The loading dialog opened here is dismissed in onShow for both empty and filled
            // results, and in onFail.
            showDialogLoading("",false);
        }else{
            showNetError();
        }

    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     */
    final void filterList(String filterStr) {
        // The presenter does the filtering; this method only updates the adapter and the
        // no-friends label.
        ArrayList<RemindObject> filterDateList = presenter.filterRemind(filterStr);
        // The label is hidden only when the search text is empty and shown whenever the result is
        // empty, so an empty search over an empty full list still ends with it visible.
        if (TextUtils.isEmpty(filterStr)) {
            tvNofriends.setVisibility(View.GONE);
        }
        adapter.replaceUsers(filterDateList);

        if (filterDateList.size() == 0) {
            tvNofriends.setVisibility(View.VISIBLE);
        }
    }

    UserSelectAdapter adapter;
    RemindListPresenter presenter;
    int selectedIndex=-1;
    ArrayList<RemindObject> selectedList=new ArrayList<>();

    @Override
    public void onShow(ArrayList<RemindObject> remindObjects) {
        // Null and empty results both show the empty view without touching selectedList.
        if(remindObjects==null||remindObjects.size()==0){
            showEmptyView();
            showDiadlogDismiss();
        }else{
            // Pre-selection runs only when referList was passed and non-empty; otherwise
            // selectedList and the submit button state are left unchanged.
            if(referList!=null&&referList.size()>0){
                // Cleared so a repeated load does not append the same users again.
                selectedList.clear();
                int len=remindObjects.size();
                // For each earlier pick, the first loaded object with the same uid is marked and
                // collected, and the break stops the scan at that match. Example: referList uids A
                // and C against loaded A, B, C marks A and C, selectedList becomes [A, C] and
                // submit is activated. A uid missing from the loaded list is dropped.
                for(RemindObject item:referList){
                    for(int i=0;i<len;i++){
                        RemindObject object=remindObjects.get(i);
                        if(object.getUid().equals(item.getUid())){
                            object.setSelect(true);
                            selectedList.add(object);
                            break;
                        }
                    }
                }
                if(selectedList.size()>0){
                    submitBtn.setActivated(true);
                }else{
                    submitBtn.setActivated(false);
                }
            }
            adapter.setUsers(remindObjects);
            adapter.notifyDataSetChanged();
            // Set with each filled result, replacing any earlier scroll listener on the list.
            sortListView.setOnScrollListener(new RemindListScrollListener(this));
            showDiadlogDismiss();
        }
    }

    @Override public void onFail(String msg) {
        showDiadlogDismiss();
    }

    @Override protected int getContentViewLayoutID() {
        return R.layout.activity_remind_list;
    }

    @OnClick(R.id.imgbtn_back)
    protected void onBackClick(){
        finish();
    }

    @OnClick(R.id.btn_submit)
    protected void onSubmitClick(){
        // Ignores a second tap that arrives too quickly after the first.
        if(CommonUtils.isFastDoubleClick()) return;
        // Submitting with nothing selected keeps the screen open and shows a toast.
        if(selectedList==null||selectedList.size()==0){
            ToastUtils.show("请选中需要提醒的用户");
            return;
        }
        Intent intent=new Intent();
        intent.putParcelableArrayListExtra("reminds",selectedList);
        // The caller receives the picks under "reminds" with result code 106.
        setResult(106,intent);
        finish();
    }

    @Override public Object[] getSections() {
        return null;
    }

    @Override public int getSectionForPosition(int position) {
        RemindObject sortModel = presenter.getRemind(position);
        // Returns the character code of the first sort letter as stored, e.g. 66 for "B", or -1
        // when the presenter has no item at that position.
        return sortModel == null ? -1 : sortModel.getSortLetters().charAt(0);
    }

    @Override public int getPositionForSection(int sectionIndex) {
        ArrayList<RemindObject> sortList = presenter.getRemindList();
        for (int i = 0; i < sortList.size(); i++) {
            String sortStr = sortList.get(i).getSortLetters();
            // Uppercased before comparing, so sectionIndex 66 finds the first item whose sort
            // letters start with "B" or "b"; -1 when none does.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected LinearLayout getTopLayout() {
        // Looked up by id here rather than bound like the other views.
        return ButterKnife.findById(this,R.id.layout_remind_top);
    }


}
