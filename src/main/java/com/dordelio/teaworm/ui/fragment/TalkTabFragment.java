/*
 * Shows one tab of talk posts in a pull-to-refresh list. The presenter, adapter and menu presenter
 * are created only when the tab is first shown. At that point a cached list is displayed and then
 * refreshed one second later, or, if there is no cache, a load starts. Event code 17 adds a
 * comment-count change to a cached item. Event code 14, which this class also posts after a follow
 * or unfollow succeeds, reloads the list at once or marks it for reload the next time the tab
 * becomes visible. Taps on a post go through TalkDialogPresenter, and onSuccess/onFail receive its
 * numeric status strings together with the selectedTalk recorded on the tap.
 */
package com.dordelio.teaworm.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.FocusChangeObject;
import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.entity.UserInfoObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.entity.TalkTabObject;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.eventbus.IEventReceiverListenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.library.widgets.BAG.BGANormalRefreshViewHolder;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.library.widgets.recyclerviewdivider.HorizontalDividerItemDecoration;
import com.dordelio.teaworm.listener.TalkActionListener;
import com.dordelio.teaworm.presenter2.TalkDialogPresenter;
import com.dordelio.teaworm.presenter2.TeaCirclePresenter;
import com.dordelio.teaworm.ui.activity.PictureScanActivity;
import com.dordelio.teaworm.ui.activity.circle.TalkDetailActivity;
import com.dordelio.teaworm.ui.activity.personal.PersonalCenterActivity;
import com.dordelio.teaworm.ui.adapter.TalkDetailAdapter2;
import com.dordelio.teaworm.ui.base.BaseFragment;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.ITeaCircleView;
import com.dordelio.teaworm.view.IdialogView;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * 类描述：茶圈中的单个Tab页Fragment
 */
public class TalkTabFragment extends BaseFragment implements TalkActionListener, IEventReceiverListenter, ITeaCircleView, IdialogView {
    /**
     * These argument keys are written by newInstance and read back in onCreate.
     */
    public static final String tabIdKey = "tabId";
    public static final String tabNameKey = "tabName";
    @Bind(R.id.bga)
    protected BGARefreshLayout bga;
    /**
     * Stays null until onFirstUserVisible, so getPresenter returns null before the tab is first
     * shown.
     */
    protected TeaCirclePresenter talkPresenter;
    protected TalkDialogPresenter attentionPresenter;
    protected TalkDetailAdapter2 adapter;
    @Bind(R.id.recycler_view)
    protected RecyclerView focusView;

    private String tabId;
    private String tabName;
    /**
     * Set by onTalkClick and read by onSuccess to find the post the menu action applied to.
     */
    private TalkDetailObject selectedTalk;
    /**
     * Set when event 14 arrives while the tab is hidden or paused; onUserVisible clears it and
     * starts a refresh.
     */
    private boolean pendingRefresh = false;
    private boolean paused = false;
    /**
     * Stays true until onFirstUserVisible finishes. While it is true, event 14 is ignored, because
     * the first load fetches fresh data anyway.
     */
    public boolean firstLoad = true;
    private int selectedPosition = -1;

    public String getTabName() {
        return tabName;
    }

    public void scrollToTop() {
        focusView.smoothScrollToPosition(0);
    }

    public static TalkTabFragment newInstance(String tabId, String tabName) {
        TalkTabFragment fragment = new TalkTabFragment();
        Bundle args = new Bundle();
        args.putString(tabIdKey, tabId);
        args.putString(tabNameKey, tabName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tabId = getArguments().getString(tabIdKey);
            tabName = getArguments().getString(tabNameKey);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_talk_tab;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    //当用户可见时回调此方法
    @Override
    protected void onUserVisible() {
        if (pendingRefresh) {
            pendingRefresh = false;
            // Starts the refresh layout's refresh, which is handled by the TalkTabRefreshDelegate
            // installed in initViews.
            bga.beginRefreshing();
        }
    }

    //当用户不可见时回调此方法
    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    //事件处理
    @Override
    public void onEventMainThread(EventCenter center) {
        //评论数变化时更新茶圈列表数据
        if (!paused && center.getEventCode() == 17) {
            FocusChangeObject focusChangeObject = (FocusChangeObject) center.getData();
            String talkId = focusChangeObject.getUid();
            int offset = focusChangeObject.getState();
            ArrayList<TalkDetailObject> list = talkPresenter.getCachedTalkList();
            int listSize = list.size();
            for (int i = 0; i < listSize; i++) {
                TalkDetailObject item = list.get(i);
                //如果有该条数据，则更新该条数据
                if (talkId.equals(item.getTalkId())) {
                    item.setCommentNum(item.getCommentNum() + offset);
                    adapter.notifyItemChanged(i + 1);
                    return;
                }
            }
        } else if (firstLoad || center.getEventCode() != 14) {
            return;
        }
        FocusChangeObject data = (FocusChangeObject) center.getData();
        if (data != null) {
            Logger.e("关注列表_" + getUserVisibleHint());
            // Reload now only if the tab is visible and resumed; otherwise defer the reload to
            // onUserVisible.
            if (getUserVisibleHint() && !paused) {
                talkPresenter.initialized();
            } else {
                pendingRefresh = true;
            }
        }
    }

    @Override
    protected void initViewsAndEvents() {
//       no-op
    }

    private void initViews() {
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        refreshViewHolder.setmIsRefreshEnable(true);
        bga.setRefreshViewHolder(refreshViewHolder);
        bga.setDelegate(new TalkTabRefreshDelegate(this));

        focusView.setHasFixedSize(true);

        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(getContext())
                .size(getResources().getDimensionPixelSize(R.dimen.dimen_10))
                .color(getResources().getColor(R.color.C5))
                .build();
        focusView.addItemDecoration(divider);
        // The adapter receives the screen width from BaseFragment.
        adapter = new TalkDetailAdapter2(getmScreenWidth());
        focusView.setAdapter(adapter);
        adapter.setListener(this);
        focusView.setHasFixedSize(true);
        // Handles the per-post user menu; its results arrive in onSuccess and onFail.
        attentionPresenter = new TalkDialogPresenter(this, getActivity());
        attentionPresenter.initialized();
    }

    //网络状态发生变化回调此方法
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        Logger.e("茶友圈_网络_" + getUserVisibleHint());
        showNetConnect();
        // Any time the network comes back, the list refreshes, whether or not the tab is visible.
        bga.beginRefreshing();
    }

    //首次用户可见时回调此方法，初始化相关变量、数据
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The presenter is tied to this tab's id, so each tab loads its own list.
        talkPresenter = new TeaCirclePresenter(this, 0, tabId);
        initViews();
        ArrayList<TalkDetailObject> list = talkPresenter.getTalkList();
        if (list != null && list.size() > 0) {
            toggleNothing();//显示页面
            showList(list);
            if (NetStateReceiver.isNetworkAvailable()) {
                // The cached list stays on screen, and a fresh load is posted 1000 ms later
                // through TalkTabRefreshRunnable, but only when the network is up.
                new Handler().postDelayed(new TalkTabRefreshRunnable(this), 1 * 1000);
            }
        } else {
            if (NetStateReceiver.isNetworkAvailable()) {
                talkPresenter.initialized();
                showLoading();
            } else {
                showNetError();
            }
        }
        // Clearing this flag after the first load enables event 14 handling.
        firstLoad = false;
    }

    //获取网络数据
    @Override
    public void showData(ArrayList<TalkDetailObject> list) {
        // Both end calls are made because either a pull-down refresh or a load-more may have
        // started this load.
        bga.endRefreshing();
        bga.endLoadingMore();
        showList(list);
        hideLoading();
    }

    //显示页面已数据
    private void showList(ArrayList<TalkDetailObject> list) {
        adapter.setItems(list);
        // An empty list gets a placeholder footer object, and a non-empty list removes it. The
        // whole adapter is then redrawn.
        if (list.size() == 0) {
            adapter.setFooter(new TalkDetailObject());
        } else {
            adapter.setFooter(null);
        }
        adapter.notifyDataSetChanged();
    }

    //获取网络数据失败回调此方法
    @Override
    public void loadFail(ApiClient.ErrorType errorType, String msg) {
        // Connection-level errors (NETWORK or VOLLEY) show the network error view; other errors
        // show the generic error view and a toast with the server message.
        if ((errorType == ApiClient.ErrorType.NETWORK) || errorType == ApiClient.ErrorType.VOLLEY) {
            showNetError();
            ToastUtils.showToast(getString(R.string.notify_network_error));
        } else {
            showError(getString(R.string.error));
            ToastUtils.showToast(msg);
        }
        bga.endRefreshing();
        bga.endLoadingMore();
        hideLoading();
    }

    //话题点赞监听
    @Override
    public void onTalkLike(int position, TalkDetailObject item) {

        // Despite the method's name, this opens the post's detail page with its talkId.
        Bundle bundle = new Bundle();
        bundle.putString("talkId", item.getTalkId());
        readyGo(TalkDetailActivity.class, bundle);
    }

    /**
     * 话题评论监听
     */
    @Override
    public void onTalkReply(int position, TalkDetailObject item) {

        // Opens the author's personal page using the post's uid.
        Bundle bundle = new Bundle();
        bundle.putString("uid", item.getUid());
        readyGo(PersonalCenterActivity.class, bundle);
    }

    /**
     * 话题分享监听
     */
    @Override
    public void onTalkShare(int position, TalkDetailObject item) {
        if (NetStateReceiver.isNetworkAvailable()) {
            String nickName = item.getNickName();
            String title = item.getContent();
            String url = item.getShareUrl();
            // The share image is the first content image, or null when the post has none.
            String imageUrl = item.getContentImgs() == null || item.getContentImgs().isEmpty() ? null : item.getContentImgs().get(0).getImage();
            ToastUtils.share(getActivity(), getContext(), nickName, title, imageUrl, url, 1, false);
        } else {
            ToastUtils.showToast(getString(R.string.notify_network_error));
        }
    }

    /**
     * 话题图片点击监听
     */
    @Override
    public void onTalkViewClick(int position, TalkDetailObject item, View view) {

        if (item == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("urls", item.getContentImgs());
        // The callback position is passed on as the viewer's starting index, along with the post's
        // image list.
        bundle.putInt("index", position);
        readyGo(PictureScanActivity.class, bundle);
    }

    @Override
    public void onTabSelected(TalkTabObject tab) {

    }

    @Override
    public void onTalkDelete(int position, TalkDetailObject item) {

    }

    /**
     * 话题详情跳转监听
     */
    @Override
    public void onTalkCollect(int position, TalkDetailObject item) {

        Bundle bundle = new Bundle();
        bundle.putString("talkId", item.getTalkId());
        readyGo(TalkDetailActivity.class, bundle);
    }

    /**
     * 话题举报监听
     */
    @Override
    public void onTalkReport(int position, TalkDetailObject item) {

        talkPresenter.reportTalk(item);
    }

    @Override
    public void onTalkClick(int position, TalkDetailObject item) {

        // The tapped post is recorded here because the menu's result arrives later in onSuccess
        // without it.
        selectedPosition = position;
        selectedTalk = item;
        attentionPresenter.showUserMenu(item, position);
    }

    @Override
    public void onSuccess(String status) {

        // Status "3" and "4" are follow and unfollow; both post event 14 with state 1 or 0 for the
        // author's uid, which makes tabs that are already loaded reload. Status "6" and "7" remove
        // the post from the presenter's list by talkId and redraw the list. Any other status does
        // nothing.
        switch (status) {
            case "3":
                ToastUtils.showToast("加关注成功");
                FocusChangeObject changeObject = new FocusChangeObject(selectedTalk.getUid(), 1);
                EventCenter eventCenter = new EventCenter(14, changeObject);
                EventBus.getDefault().post(eventCenter);
                break;
            case "4":
                ToastUtils.showToast("取消关注成功");
                FocusChangeObject focusChangeObject = new FocusChangeObject(selectedTalk.getUid(), 0);
                EventCenter eventCenterChange = new EventCenter(14, focusChangeObject);
                EventBus.getDefault().post(eventCenterChange);
                break;
            case "6":
                ToastUtils.showToast("删除成功");
                talkPresenter.removeTalkById(selectedTalk.getTalkId());
                adapter.notifyDataSetChanged();
                break;
            case "7":
                ToastUtils.showToast("隐藏成功");
                talkPresenter.removeTalkById(selectedTalk.getTalkId());
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(String status, String msg) {

        // These are the same status codes as in onSuccess; here each one only shows a failure
        // toast.
        switch (status) {
            case "3":
                ToastUtils.showToast("加关注失败");
                break;
            case "4":
                ToastUtils.showToast("取消关注失败");
                break;
            case "6":
                ToastUtils.showToast("删除失败");
                break;
            case "7":
                ToastUtils.showToast("隐藏失败");
                break;
            default:
                break;
        }
    }

    //开始刷新
    public void refresh() {
        // Safe to call before the views are bound, because the refresh is skipped while bga is
        // null.
        if (bga != null) {
            bga.beginRefreshing();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading, error and empty views cover the refresh layout.
        return bga;
    }

    @Override
    protected Presenter getPresenter() {
        return talkPresenter;
    }

    @Override
    public void showHeader(UserInfoObject userObj) {

    }

    /**
     * 登录成功后回调此方法
     */
    @Override
    public void loginSuccess() {
        super.loginSuccess();
        // Reloads the list after login.
        bga.beginRefreshing();
    }
}
