/*
 * Shows a list of FindObject items in a pull-to-refresh RecyclerView, with this activity acting as
 * the IFindView that FindPresenter reports to. initViewsAndEvents sets the title, list, adapter
 * and refresh layout. It then either shows the network error view or asks the presenter to load
 * classroom data. Results arrive through loadData and loadFail, and both end the refresh and
 * load-more indicators. Event-bus events with code 15 update the collection flag of matching items
 * in place, and regaining the network restarts loading through the refresh layout.
 */
package com.dordelio.teaworm.ui.activity.find;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.FindObject;
import com.dordelio.teaworm.entity.FocusChangeObject;
import com.dordelio.teaworm.presenter.impl.FindPresenter;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.eventbus.IEventReceiverListenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.widgets.BAG.BGANormalRefreshViewHolder;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.ui.adapter.FindAdapter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.IFindView;

import java.util.ArrayList;

public class TeaClassroomActivity extends BaseActivity implements IEventReceiverListenter, IFindView {

    @Bind(R.id.txt_top_title)
    protected TextView topTitleTxt;
    @Bind(R.id.txt_top_text)
    protected TextView topTeaRuleTxt;
    @Bind(R.id.layout_bga)
    protected BGARefreshLayout layout;
    @Bind(R.id.list_teaPerson)
    protected RecyclerView teaPersonList;

    /**
     * Null until initViewsAndEvents creates it, so getPresenter returns null before that point.
     */
    FindPresenter presenter;
    /**
     * Also null until initViewsAndEvents runs, which is why onEventMainThread checks it before
     * use.
     */
    FindAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_tea_person;
    }

    @Override
    protected LinearLayout getTopLayout() {
        // The cast requires the view with this id to be a LinearLayout; any other view type throws
        // ClassCastException.
        return (LinearLayout) ButterKnife.findById(this, R.id.rlayout_teaPerson_top);
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initViewsAndEvents() {
        topTitleTxt.setText(getResources().getText(R.string.class_title));
        ToastUtils.applyTypeface(this, topTitleTxt);
        topTeaRuleTxt.setVisibility(View.GONE);

        // Must be created before the loadClassroom call further down, which uses it.
        presenter = new FindPresenter(this);

        //设置列表
        teaPersonList.setLayoutManager(new LinearLayoutManager(this));
        // The second argument is passed through to the refresh header holder as given.
        layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        layout.setDelegate(new TeaClassroomRefreshDelegate(this));
        adapter = new FindAdapter();
        teaPersonList.setAdapter(adapter);

        // With no network nothing is requested here; the data is loaded later, when
        // onNetworkConnected starts a refresh.
        if (!NetStateReceiver.isNetworkAvailable()) {
            showNetError();
        } else {
            presenter.loadClassroom();
            showLoading();
        }
    }

    @OnClick(R.id.img_top_img)
    protected void toFinish(View view) {
        // Ignores a rapid second tap so the back button does not trigger finish twice.
        if (!CommonUtils.isFastDoubleClick()) {
            finish();
        }
    }

    @Override
    public void loadData(ArrayList<FindObject> list) {
        // A non-empty list hides the loading view, while a null or empty list shows the empty view
        // with the empty icon instead.
        if (list != null && list.size() != 0) {
            hideLoading();
        } else {
            showEmptyView("", R.mipmap.ic_empty);
        }
        // The items are replaced even when the list is null or empty, so earlier contents are not
        // kept.
        adapter.setItems(list);
        // The click listener is rebuilt with the same list, so clicks refer to the items just set.
        adapter.setListener(new TeaClassroomItemClickListener(this, list));
        // Both indicators are ended because this callback serves pull-to-refresh and load-more
        // alike.
        layout.endRefreshing();
        layout.endLoadingMore();
    }

    @Override
    public void loadFail(ApiClient.ErrorType errorType, String errorMsg) {
        // NETWORK and VOLLEY errors show the network error view and a fixed toast; every other
        // type shows the generic error view and toasts the message from the failure.
        if (errorType == ApiClient.ErrorType.NETWORK
                || errorType == ApiClient.ErrorType.VOLLEY) {
            showNetError();
            ToastUtils.showToast(getString(R.string.notify_network_error));
        } else {
            showError(getString(R.string.error));
            ToastUtils.showToast(errorMsg);
        }
        hideLoading();
        layout.endLoadingMore();
        layout.endRefreshing();
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true registers the activity on the event bus, so onEventMainThread receives
        // events.
        return true;
    }

    @Override
    public void onEventMainThread(EventCenter center) {
        // Only event code 15 is handled, and its data must be a FocusChangeObject or the cast
        // throws.
        if (center.getEventCode() == 15){
            FocusChangeObject object = (FocusChangeObject) center.getData();
            if (object != null && adapter != null && adapter.getItems() != null){
                for (FindObject findObject : adapter.getItems()){
                    // Only the first item whose fdId equals the event uid is changed. The adapter
                    // is not notified, so a visible row shows the new state only when it is next
                    // bound.
                    if (findObject.getFdId().equals(object.getUid())){
                        findObject.setIsCollection(object.getState());
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        // Reloads through the refresh layout and its delegate rather than by calling the presenter
        // directly.
        layout.beginRefreshing();
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading, empty and error views are shown in place of the refresh layout.
        return layout;
    }
}
