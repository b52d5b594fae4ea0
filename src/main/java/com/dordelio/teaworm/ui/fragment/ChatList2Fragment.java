/*
 * Shows a pull-to-refresh list of friend remark entries and keeps it in step with chat events. On
 * first visibility it creates the presenter. If the network is up, it shows a loading dialog and
 * starts a login through LoginModel with a ChatListCallback; otherwise it shows a network error.
 * onRemarkListLoaded and onRemarkLoadFailed both dismiss the dialog and end the refresh animation,
 * and the loaded list goes to the adapter. Events from the bus, delivered on the main thread,
 * either reload the conversation list or rename one entry in the presenter's remark list.
 */
package com.dordelio.teaworm.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.UserRemarkObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.eventbus.IEventReceiverListenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.widgets.BAG.BGANormalRefreshViewHolder;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.library.widgets.recyclerviewdivider.HorizontalDividerItemDecoration;
import com.dordelio.teaworm.model.impl.LoginModel;
import com.dordelio.teaworm.presenter2.FriendRemarkPresenter;
import com.dordelio.teaworm.ui.adapter.UserRemarkAdapter;
import com.dordelio.teaworm.ui.base.BaseFragment;
import com.dordelio.teaworm.view.BaseUIView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;

/**
 * 聊天列表
 */
public class ChatList2Fragment extends BaseFragment implements IEventReceiverListenter, BaseUIView {

    /**
     * The generated ChatList2Fragment$$ViewBinder in the same package writes these two fields
     * directly, so they cannot be made private.
     */
    @Bind(R.id.chat_list_bga)
    protected BGARefreshLayout bgaLayout;
    @Bind(R.id.chat_list_recycler)
    protected RecyclerView recyclerView;
    UserRemarkAdapter adapter;
    /**
     * presenter stays null until onFirstUserVisible, which is why refreshConversations and event
     * code 31 check it before use.
     */
    FriendRemarkPresenter presenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.chat_list_fragment2;
    }

    @Override
    protected View getLoadingTargetView() {
        // The base class's loading, empty and error views are placed over the refresh layout.
        return bgaLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        bgaLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), false));
        bgaLayout.setDelegate(new ChatList2RefreshDelegate(this));
        adapter = new UserRemarkAdapter();
        adapter.setOnItemClickListener(new ChatListItemListener(this));
        // The divider thickness is read from a dimension resource already converted to pixels.
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getContext()).size(getResources().getDimensionPixelSize(R.dimen.dimen_zero_5)).build();
        recyclerView.addItemDecoration(decoration);
        // Declaring a fixed size tells RecyclerView that adapter changes do not resize the list
        // itself, so it can skip a full relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true registers the fragment on the event bus, so onEventMainThread gets
        // called.
        return true;
    }

    private void loadRemarks() {
        LoginModel.getInstance().loginWithListener(new ChatListCallback(this));
    }

    /**
     * 刷新对话列表
     */
    final void refreshConversations() {
        // With no presenter yet, nothing is fetched; the dialog and refresh animation are still
        // closed so neither stays on screen.
        if (presenter == null) {
            showDiadlogDismiss();
            bgaLayout.endRefreshing();
        } else {
            RongIMClient.getInstance().getConversationList(new ConversationListCallback(this));
        }
    }

    /**
     * 备注好友列表加载成功，根据是否有效更新视图
     *
     * @param remarkList 备注好友列表
     */
    public void onRemarkListLoaded(ArrayList<UserRemarkObject> remarkList) {
        // A null or empty list shows the empty view, but the adapter still receives it, so rows
        // from an earlier load are replaced.
        if (remarkList == null || remarkList.size() == 0) {
            showEmptyView();
        } else {
            hideLoading();
        }
        adapter.setRemarks(remarkList);
        adapter.notifyDataSetChanged();
        showDiadlogDismiss();
        bgaLayout.endRefreshing();
    }

    public void onRemarkLoadFailed() {
        showDiadlogDismiss();
        bgaLayout.endRefreshing();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        showNetConnect();
        // Starting the refresh animation hands control to the delegate set in initViewsAndEvents,
        // which performs the reload.
        bgaLayout.beginRefreshing();
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The presenter is created here, after the views exist, not in initViewsAndEvents.
        presenter = new FriendRemarkPresenter(this);
        if (NetStateReceiver.isNetworkAvailable()) {
            showDialogLoading("", true);
            loadRemarks();
        } else {
            showNetError();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case 39:
                // The event data is cast to int. Only a positive value, such as 3, reloads
                // conversations; 0 or less is ignored.
                if ((int) eventCenter.getData() > 0) {
                    refreshConversations();
                }
                break;
            case 31:
                UserInfo userInfo = (UserInfo) eventCenter.getData();
                // 更新对应好友的备注名
                if (userInfo != null && presenter != null) {
                    ArrayList<UserRemarkObject> list = presenter.getRemarkList();
                    // The search is linear, and it stops at the first entry whose friend user id
                    // equals the event's user id, so only that entry gets the new name.
                    for (int i = 0; i < list.size(); i++) {
                        UserRemarkObject remarkObject = list.get(i);
                        if (remarkObject.getFriendUserId().equals(userInfo.getUserId())) {
                            remarkObject.setFriendRemarkName(userInfo.getName());
                            break;
                        }
                    }
                }
                break;
            case 44:
                // adapter is null until initViewsAndEvents has run, so this event is ignored
                // before the views exist.
                if (adapter != null) {
                    refreshConversations();
                }
                break;
            default:
                break;
        }

    }
}
