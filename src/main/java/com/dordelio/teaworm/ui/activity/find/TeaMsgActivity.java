/*
 * Shows a list of TeaMsgObject items in a pull-to-refresh RecyclerView, with this activity acting
 * as the ITeaMsgView that TeaMsgPresenter reports to. initViewsAndEvents sets the title,
 * divider-separated list, adapter and refresh layout. It then shows the network error view or
 * starts the presenter. Results arrive through loadData and loadFail, and each ends the refresh
 * and load-more indicators. Event code 15 updates the collection flag of a matching message in
 * place. On reconnect, the activity restores the connected state and begins a refresh.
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
import com.dordelio.teaworm.entity.FocusChangeObject;
import com.dordelio.teaworm.entity.TeaMsgObject;
import com.dordelio.teaworm.presenter.impl.TeaMsgPresenter;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.eventbus.IEventReceiverListenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.widgets.BAG.BGANormalRefreshViewHolder;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.ui.adapter.TeaMsgAdapter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.ui.view.ListItemDecoration;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.ITeaMsgView;

import java.util.ArrayList;

public class TeaMsgActivity extends BaseActivity implements IEventReceiverListenter,ITeaMsgView{

    @Bind(R.id.txt_top_title)
    protected TextView topTitleTxt;
    @Bind(R.id.txt_top_text)
    protected TextView topTeaRuleTxt;
    @Bind(R.id.layout_bga)
    protected BGARefreshLayout layout;
    @Bind(R.id.list_teaPerson)
    protected RecyclerView teaPersonList;

    /**
     * Null until initViewsAndEvents creates it, so getPresenter returns null before then.
     */
    TeaMsgPresenter presenter;
    /**
     * Null until initViewsAndEvents creates it, which is why onEventMainThread checks it before
     * use.
     */
    TeaMsgAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_tea_person;
    }

    @Override
    protected LinearLayout getTopLayout() {
        // The view with this id must be a LinearLayout, or the cast throws ClassCastException.
        return (LinearLayout) ButterKnife.findById(this, R.id.rlayout_teaPerson_top);
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initViewsAndEvents() {
        topTitleTxt.setText(getResources().getText(R.string.msg_title));
        ToastUtils.applyTypeface(this, topTitleTxt);
        topTeaRuleTxt.setVisibility(View.GONE);

        // Must be created before initialized() is called below.
        presenter = new TeaMsgPresenter(this);

        //设置布局为线性布局
        teaPersonList.setLayoutManager(new LinearLayoutManager(this));
        //添加分割线
        teaPersonList.addItemDecoration(new ListItemDecoration(this, 1));
        // The second argument is passed through to the refresh header holder as given.
        layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        layout.setDelegate(new TeaMsgRefreshDelegate(this));
        // Unlike the other list screens, this adapter takes the activity as a constructor
        // argument.
        adapter = new TeaMsgAdapter(this);
        teaPersonList.setAdapter(adapter);

        // With no network no request is made here; loading waits until onNetworkConnected begins a
        // refresh.
        if (!NetStateReceiver.isNetworkAvailable()) {
            showNetError();
        } else {
            presenter.initialized();
            showLoading();
        }
    }

    @OnClick(R.id.img_top_img)
    protected void toFinish(View view) {
        // Ignores a rapid second tap so finish is not triggered twice.
        if (!CommonUtils.isFastDoubleClick()) {
            finish();
        }
    }

    @Override
    public void loadData(ArrayList<TeaMsgObject> object) {
        // A non-empty list hides the loading view; a null or empty list shows the empty view with
        // the empty icon.
        if (object != null && object.size() != 0) {
            hideLoading();
        } else {
            showEmptyView("", R.mipmap.ic_empty);
        }
        // Items are replaced even for a null or empty list, so stale messages are not left on
        // screen.
        adapter.setItems(object);
        // The click listener is rebuilt around the same list, keeping clicks in step with the
        // items just set.
        adapter.setListener(new TeaMsgItemClickListener(this, object));
        // Both indicators are ended because this callback answers both a pull refresh and a
        // load-more.
        layout.endRefreshing();
        layout.endLoadingMore();

    }

    @Override
    public void loadFail(ApiClient.ErrorType errorType, String errorMsg) {
        // NETWORK and VOLLEY errors are treated as connectivity failures, with the network error
        // view and a fixed toast; other types show the generic error view and toast the failure
        // message.
        if (errorType == ApiClient.ErrorType.NETWORK
                || errorType == ApiClient.ErrorType.VOLLEY) {
            showNetError();
            ToastUtils.showToast(getString(R.string.notify_network_error));
        } else {
            showError(getString(R.string.error));
            ToastUtils.showToast(errorMsg);
        }
        hideLoading();
        layout.endRefreshing();
        layout.endLoadingMore();
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true registers the activity on the event bus so onEventMainThread is called.
        return true;
    }

    @Override
    public void onEventMainThread(EventCenter center) {
        // Only code 15 is acted on, and its data must be a FocusChangeObject or the cast fails.
        if (center.getEventCode() == 15){
            FocusChangeObject object = (FocusChangeObject) center.getData();
            if (object != null && adapter != null && adapter.getItems() != null){
                for (TeaMsgObject msgObject : adapter.getItems()){
                    // Stops at the first message whose fdId equals the event uid. The adapter is
                    // not notified, so a visible row changes only when rebound.
                    if (msgObject.getFdId().equals(object.getUid())){
                        msgObject.setIsCollection(object.getState());
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        // Clears the network error state before the refresh below reloads the list.
        showNetConnect();
        layout.beginRefreshing();
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading, empty and error views take the place of the refresh layout.
        return layout;
    }
}
