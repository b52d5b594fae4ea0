/*
 * Drives a community feed screen made of a banner ad strip, a scrolling row of tab radio buttons
 * and a pull-to-refresh list of talks. On its first visible moment it wires the views, creates the
 * presenters and either shows cached data or asks the presenters to load. The presenters answer
 * through the view callbacks (showAdData, showTabList, showTalkList and their failure forms).
 * selectTab turns a tab index into the matching presenter load call. EventBus events are ignored
 * until setup finishes; after that they start refreshes, patch list items and update the unread
 * badge. The paused and pendingRefresh flags put off focus-list changes until the fragment is
 * visible again.
 */
package com.dordelio.teaworm.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.api.impl.TeawormApiImpl;
import com.dordelio.teaworm.entity.AdObject;
import com.dordelio.teaworm.entity.FocusChangeObject;
import com.dordelio.teaworm.entity.HotTabObject;
import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.library.behaviour.BottomVerticalScrollBehavior;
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
import com.dordelio.teaworm.presenter.FocusView;
import com.dordelio.teaworm.presenter2.AdPresenter;
import com.dordelio.teaworm.presenter2.CommunityPresenter;
import com.dordelio.teaworm.presenter2.TalkDialogPresenter;
import com.dordelio.teaworm.ui.activity.PictureScanActivity;
import com.dordelio.teaworm.ui.activity.circle.TalkDetailActivity;
import com.dordelio.teaworm.ui.activity.circle.TalkTabDetailActivity;
import com.dordelio.teaworm.ui.activity.personal.PersonalCenterActivity;
import com.dordelio.teaworm.ui.adapter.TalkDetailAdapter2;
import com.dordelio.teaworm.ui.base.BaseFragment;
import com.dordelio.teaworm.ui.view.BannerAdView;
import com.dordelio.teaworm.ui.view.BottomNavigationLayout;
import com.dordelio.teaworm.ui.view.CommunityView;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.LoginThrottle;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.IAdView;
import com.dordelio.teaworm.view.IdialogView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class CommunityTabFragment extends BaseFragment implements TalkActionListener, IEventReceiverListenter, CommunityView, IAdView, IdialogView {
    @Bind(R.id.coordinator_layout)
    protected CoordinatorLayout mCoordinatorLayout;
    @Bind(R.id.bga)
    protected BGARefreshLayout mBga;
    @Bind(R.id.recycler_view)
    protected RecyclerView mRecyclerView;
    @Bind(R.id.banner_ad)
    protected BannerAdView mBannerAdView;
    @Bind(R.id.radio_group)
    protected RadioGroup tabGroup;
    @Bind(R.id.tab_horizontal_view)
    protected HorizontalScrollView mHorizontalScrollView;
    @Bind(R.id.top_layout)
    protected LinearLayout topLayout;
    @Bind(R.id.btn_message)
    protected ImageButton messageBtn;
    @Bind(R.id.bottom_layout)
    protected BottomNavigationLayout mNavigationLayout;

    /**
     * Declared as FocusView but assigned a CommunityPresenter in onFirstUserVisible, and stays
     * null before that.
     */
    FocusView talkPresenter;
    protected AdPresenter adPresenter;


    /**
     * Set by onPause and cleared by onResume; while true, comment-count events are dropped and
     * focus changes are deferred.
     */
    private boolean paused = false;//是否处于onPause状态

    /**
     * Stays true until the end of onFirstUserVisible, and onEventMainThread returns at once while
     * it is true, so early events are lost rather than queued.
     */
    public boolean initializing = true;//数据是否在初始化
    /**
     * Set when a focus change arrives while the fragment is hidden or paused; onUserVisible
     * consumes it by starting a full pull refresh.
     */
    private boolean pendingRefresh = false;//是否需要刷新

    /**
     * Index last passed to selectTab; -1 (initial, or reset by refreshData) makes the next
     * selection skip the loading dialog.
     */
    int requestedTab = -1;//请求的tab页签
    /**
     * Written as soon as a tab is requested, before data arrives; event 18 checks it against 0,
     * which setTabs always makes the "latest" tab.
     */
    int loadedTab = -1;//已加载的tab页签

    /**
     * Kept parallel to tabList, so each button's position, its view id and its tab's index are the
     * same number.
     */
    private ArrayList<RadioButton> tabButtons = new ArrayList<>();//radioButton队列
    private TalkDetailAdapter2 talkAdapter;
    private TalkDialogPresenter talkActionPresenter;//动态操作弹窗

    /**
     * The talk whose action menu was opened last; onSuccess reads it to know whose author or which
     * talk the finished action was about.
     */
    private TalkDetailObject selectedTalk;

    /**
     * Created in onFirstUserVisible and rebuilt by setTabs; selectTab indexes into it, so it must
     * not be read before first visibility.
     */
    ArrayList<HotTabObject> tabList;


    private boolean hasUnreadNotice = false;//有新通知
    private boolean hasUnreadMessage = false;//有新消息

    /**
     * Set when events 36 or 37 start a refresh.
     */
    boolean refreshRequested = false;//是否需要主动刷新
    /**
     * These three ids mark the fixed tabs; selectTab compares a tab's tag id with them, and any
     * other id is loaded by tag.
     */
    public static final String newsTagId = "newsId";
    public static final String hotTagId = "hotId";
    public static final String focusTagId = "focusId";

    boolean autoLoad = true;
    /**
     * Used only by loadIfIdle to request a server time sync.
     */
    private TeawormApiImpl feedTracker = new TeawormApiImpl();

    /**
     * Returns a fresh fragment with an empty arguments bundle.
     */
    public static CommunityTabFragment newInstance() {
        CommunityTabFragment fragment = new CommunityTabFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 加载InitData
     */
    @Override
    protected void onFirstUserVisible() {
        Logger.i("社区——firstUserVisible");
        super.onFirstUserVisible();
        // Must exist before the presenters can call back into showTabList, which fills it through
        // setTabs.
        tabList = new ArrayList<>();
        tabGroup.setOnCheckedChangeListener(new CommunityTabCheckListener(this));
        mBga.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mBga.getmRefreshViewHolder().setmIsRefreshEnable(true);
        // The refresh layout reports pull-to-refresh and load-more gestures to this delegate,
        // which holds a reference back to the fragment.
        mBga.setDelegate(new CommunityRefreshListener(this));

        //设置广告点击事件
        mBannerAdView.setOnAdItemClick(new CommunityAdClickListener(this));
        //设置列表的内部间距
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .size(getResources().getDimensionPixelSize(R.dimen.dimen_10))
                .color(getResources().getColor(R.color.C5))
                .build();
        mRecyclerView.addItemDecoration(itemDecoration);
        // The adapter gets the screen width, and the fragment receives its item actions through
        // the TalkActionListener methods below.
        talkAdapter = new TalkDetailAdapter2(getmScreenWidth());
        mRecyclerView.setAdapter(talkAdapter);
        talkAdapter.setListener(this);
        mRecyclerView.setHasFixedSize(true);

        // The behaviour is given the refresh layout and attached to the bottom bar's
        // CoordinatorLayout params, so the bar reacts to scrolling of the refreshed content.
        BottomVerticalScrollBehavior bottomNavigationBehaviour = new BottomVerticalScrollBehavior<>();//NavigationBehavior
        bottomNavigationBehaviour.setBGARefreshLayout(mBga);
        CoordinatorLayout.LayoutParams navigationLayoutParams = (CoordinatorLayout.LayoutParams) mNavigationLayout.getLayoutParams();
        navigationLayoutParams.setBehavior(bottomNavigationBehaviour);//为导航栏设置滑动跟踪

        talkPresenter = new CommunityPresenter(this);
        // The 2 passed here is the same value showAdData passes to the banner.
        adPresenter = new AdPresenter(2, this, this);

        talkActionPresenter = new TalkDialogPresenter(this, getActivity());

        ArrayList<AdObject> ads = adPresenter.loadAds();
        ArrayList<HotTabObject> tabs = talkPresenter.getHotTabs();
        ArrayList<TalkDetailObject> talks = talkPresenter.getTalkDetails();
        // Cached content is used only when all three lists are non-empty; for example, with zero
        // cached ads but cached tabs and talks, the code still takes the full loading path.
        if (ads.size() > 0 && tabs.size() > 0 && talks.size() > 0) {
            toggleNothing();
            showAdData(ads);
            showTabList(tabs);
            showTalkList(talks);
            if (NetStateReceiver.isNetworkAvailable()) {
                // Cached data is already on screen, so the network refresh starts one second
                // later, posted on the main thread's handler.
                new Handler().postDelayed(new CommunityRefreshStarter(this), 1000);//延时自动刷新
            }
        } else {
            // With no usable cache, both presenters are told to fetch and a loading view is shown;
            // offline, only the network error view appears.
            if (NetStateReceiver.isNetworkAvailable()) {
                adPresenter.initialized();
                talkPresenter.initialized();
                showLoading();
            } else {
                showNetError();
            }
        }
        // Cleared only after the views and presenters exist, which keeps event handlers from
        // touching a null adapter or presenter.
        initializing = false;
        loadIfIdle();
        showDelayedHint();
    }

    /**
     * 刷新数据
     */
    final void refreshData() {
        Logger.i("社区——arefreshData");
        // Resetting requestedTab means the tab selection triggered by the reload does not pop the
        // loading dialog.
        requestedTab = -1;
        adPresenter.initialized();
        talkPresenter.initialized();
    }

    @Override
    protected void initViewsAndEvents() {
        //do nothing
    }

    @Override
    public void showAdData(ArrayList<AdObject> adList) {
        mBannerAdView.setAdList(adList, 2);
    }

    /**
     * Ad failures are ignored, so the banner keeps whatever list it last had.
     */
    @Override
    public void onShowAdFail(ApiClient.ErrorType errorType, String msg) {
    }

    @Override
    public void showTabList(ArrayList<HotTabObject> tabList) {
        Logger.i("社区——showTabList");
        setTabs(tabList);
        // The tab row was just rebuilt with tab 0 checked, so it scrolls back to show that tab.
        mHorizontalScrollView.scrollTo(0, 0);
    }

    @Override
    public void showTabListFail(ApiClient.ErrorType errorType, String errorMsg) {
        // A tab failure only stops the refresh and load-more indicators; the old tab row stays.
        mBga.endRefreshing();
        mBga.endLoadingMore();
    }

    /**
     * Indexes outside tabList do nothing. For example, when logged in the tabs are latest, hot,
     * focus and then server tags, so index 2 calls loadFocus; when logged out index 2 is the first
     * server tag and calls loadByTag with its id.
     */
    void selectTab(int newtabindex) {
        if (newtabindex > -1 && newtabindex < tabList.size()) {

            HotTabObject newTab = tabList.get(newtabindex);
            // Only repeat selections show the blocking dialog; showTalkList or showTalkListFail
            // dismisses it.
            if (requestedTab >= 0)//第一次不需要显示
                showDialogLoading("", false);
            requestedTab = newtabindex;
            String tagId = newTab.getTagId();
            if (tagId.equals(newsTagId)) {
                talkPresenter.loadNews();
            } else if (tagId.equals(hotTagId)) {
                talkPresenter.loadHot();
            } else if (tagId.equals(focusTagId)) {
                talkPresenter.loadFocus();
            } else {
                talkPresenter.loadByTag(tagId);
            }
            // getChildAt(0) is the first visible row, not item 0. If its top is above the 10dp
            // divider margin, the list has scrolled and jumps back to the top before the new data
            // arrives.
            if (talkAdapter.getItemCount() > 0) {
                View topView = mRecyclerView.getChildAt(0);
                int marginTop = getResources().getDimensionPixelOffset(R.dimen.dimen_10);
                if (topView.getTop() < marginTop)
                    mRecyclerView.scrollToPosition(0);
            }
            loadedTab = newtabindex;

        }
    }

    private void setTabs(ArrayList<HotTabObject> tabs) {
        // The group, the button list and tabList are all cleared together so their indexes stay in
        // step.
        tabGroup.removeAllViews();//清空重用
        tabButtons.clear();
        tabList.clear();

        HotTabObject newTips = new HotTabObject(newsTagId, "最新", "");
        tabList.add(newTips);

        HotTabObject hotTips = new HotTabObject(hotTagId, "最热", "");
        tabList.add(hotTips);

        // The focus tab exists only for a logged-in user, which shifts every server tag's index by
        // one.
        if (ToastUtils.isLoggedIn()) {
            HotTabObject focus = new HotTabObject(focusTagId, "关注", "");
            tabList.add(focus);
        }
        tabList.addAll(tabs);

        // Every button gets a 10dp vertical and 5dp horizontal margin; with 4 server tags and a
        // logged-in user, 7 buttons get ids 0 to 6.
        int top = getResources().getDimensionPixelOffset(R.dimen.dimen_10);
        int pad = getResources().getDimensionPixelOffset(R.dimen.dimen_5);
        int itemCount = tabList.size();
        for (int i = 0; i < itemCount; i++) {
            RadioButton mRadioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.community_tab_radio, tabGroup, false);
            RadioGroup.LayoutParams params = (RadioGroup.LayoutParams) mRadioButton.getLayoutParams();
            params.setMargins(pad, top, pad, top);
            mRadioButton.setLayoutParams(params);
            mRadioButton.setText(tabList.get(i).getTitle());
            // The view id is set to the loop index, so a checked id is also the tab's index in
            // tabList.
            mRadioButton.setId(i);
            if (i == 0)
                mRadioButton.setChecked(true);
            else
                mRadioButton.setChecked(false);
            tabGroup.addView(mRadioButton);
            tabButtons.add(mRadioButton);
        }
    }

    @Override
    public void showTalkList(ArrayList<TalkDetailObject> talkList) {
        mBga.endRefreshing();
        mBga.endLoadingMore();
        talkAdapter.setItems(talkList);
        // An empty result sets a blank talk as footer, which the adapter shows in place of rows;
        // any non-empty result removes it.
        if (talkList.size() == 0)
            talkAdapter.setFooter(new TalkDetailObject());
        else
            talkAdapter.setFooter(null);
        talkAdapter.notifyDataSetChanged();
        // Clears both the full-screen loading view and the dialog that selectTab may have opened.
        hideLoading();
        showDiadlogDismiss();
    }

    @Override
    public void showTalkListFail(ApiClient.ErrorType errorType, String msg) {
        // Transport failures (NETWORK or VOLLEY) show the network error view and a fixed toast;
        // any other error shows a generic error view and toasts the server message.
        if (errorType == ApiClient.ErrorType.NETWORK || errorType == ApiClient.ErrorType.VOLLEY) {
            showNetError();
            ToastUtils.showToast(getString(R.string.notify_network_error));
        } else {
            showError(getString(R.string.error));
            ToastUtils.showToast(msg);
        }
        mBga.endRefreshing();
        mBga.endLoadingMore();
        hideLoading();
        showDiadlogDismiss();
    }

    @Override
    public void onEventMainThread(EventCenter event) {

        if (initializing)
            return;

        switch (event.getEventCode()) {
            // Events 36 and 37 are handled the same way: both start a pull refresh.
            case 37:
                refreshRequested = true;
                mBga.beginRefreshing();
                break;
            case 36:
                refreshRequested = true;
                mBga.beginRefreshing();
                break;
            case 17://更新动态的评论数
                // While paused the update is dropped, not deferred. The event's uid carries a talk
                // id and its state a delta; for example, state 1 on a talk showing 4 comments
                // makes it 5. Only the first matching row changes.
                if (!paused) {
                    FocusChangeObject disChange = (FocusChangeObject) event.getData();
                    String disUid = disChange.getUid();
                    int commCount = disChange.getState();
                    ArrayList<TalkDetailObject> disTalks = (ArrayList<TalkDetailObject>) talkAdapter.getItems();
                    int count = disTalks.size();
                    for (int i = 0; i < count; i++) {
                        TalkDetailObject disItem = disTalks.get(i);
                        if (disUid.equals(disItem.getTalkId())) {
                            disItem.setCommentNum(disItem.getCommentNum() + commCount);
                            talkAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
                break;
            case 43://回到顶部
                mRecyclerView.smoothScrollToPosition(0);
                break;
            case 18:
                // A new talk is put at the top only while the latest tab is loaded; other tabs
                // ignore it.
                if (loadedTab == 0) {
                    TalkDetailObject talk = (TalkDetailObject) event.getData();
                    if (talk != null) {
                        talkAdapter.getItems().add(0, talk);
                        talkAdapter.notifyDataSetChanged();
                        mRecyclerView.smoothScrollToPosition(0);
                    }
                }
                break;
            case 14://关注列表更新
                FocusChangeObject talkChange = (FocusChangeObject) event.getData();
                if (talkChange != null) {
                    Logger.e("关注列表_" + getUserVisibleHint());
                    // A visible, resumed fragment applies the change in place; otherwise it marks
                    // a full refresh for the next time it becomes visible.
                    if (getUserVisibleHint() && !paused)
                        talkPresenter.onFocusChanged(talkChange);
                    else
                        pendingRefresh = true;
                }
                break;
            case 39:
                // Any non-zero count means unread notices; zero clears the flag.
                hasUnreadNotice = (Integer) event.getData() == 0 ? false : true;
                updateMessageIcon();
                break;
            case 38:
                hasUnreadMessage = (Boolean) event.getData();
                updateMessageIcon();
                break;
        }
    }

    //更新未读信息图标
    private void updateMessageIcon() {
        // Either flag alone is enough to show the unread icon.
        if (hasUnreadNotice || hasUnreadMessage) {
            messageBtn.setImageResource(R.drawable.img_message_unread);
        } else {
            messageBtn.setImageResource(R.drawable.img_message_btn);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Tells the base fragment to register this fragment on EventBus, which is how
        // onEventMainThread receives events.
        return true;
    }


    @Override
    public void onSuccess(String module) {
        // Module codes: 3 and 4 post event 14 with state 1 or 0 for the selected talk's author,
        // the same code onEventMainThread handles for focus changes; 6 and 7 pass the talk id to
        // the presenter and redraw the list.
        switch (module) {//事件通知
            case "3"://加关注
                ToastUtils.showToast("加关注成功");
                FocusChangeObject change = new FocusChangeObject(selectedTalk.getUid(), 1);
                EventBus.getDefault().post(new EventCenter<FocusChangeObject>(14, change));
                break;
            case "4"://取消关注
                ToastUtils.showToast("取消关注成功");
                FocusChangeObject change1 = new FocusChangeObject(selectedTalk.getUid(), 0);
                EventBus.getDefault().post(new EventCenter<FocusChangeObject>(14, change1));
                break;
            case "6":
                ToastUtils.showToast("删除成功");
                talkPresenter.showError(selectedTalk.getTalkId());
                talkAdapter.notifyDataSetChanged();
                break;
            case "7":
                ToastUtils.showToast("隐藏成功");
                talkPresenter.showError(selectedTalk.getTalkId());
                talkAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onFail(String module, String msg) {
        // Failures only toast; modules other than these four are silent.
        switch (module) {//事件通知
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
        }
    }

    @Override
    public void onTalkClick(int position, TalkDetailObject talk) {
        // Stored so onSuccess can later act on the same talk after the menu action completes.
        selectedTalk = talk;
        talkActionPresenter.showUserMenu(talk, position);
    }

    @Override
    public void onTalkLike(int position, TalkDetailObject talk) {
        // Opens the talk detail screen keyed by talk id.
        Bundle bundle = new Bundle();
        bundle.putString("talkId", talk.getTalkId());
        readyGo(TalkDetailActivity.class, bundle);
    }

    @Override
    public void onTalkReply(int position, TalkDetailObject talk) {
        // Opens the author's personal center keyed by user id.
        Bundle bundle = new Bundle();
        bundle.putString("uid", talk.getUid());
        readyGo(PersonalCenterActivity.class, bundle);
    }

    @Override
    public void onTalkShare(int position, TalkDetailObject talk) {
        if (NetStateReceiver.isNetworkAvailable()) {
            String shareTitle = talk.getNickName();
            String shareContent = talk.getContent();
            String shareUrl = talk.getShareUrl();
            // The share image is the first content image when there is one, otherwise an empty
            // string; with no network only a toast is shown.
            String shareImage = "";
            if (talk.getContentImgs() != null && talk.getContentImgs().size() > 0)
                shareImage = talk.getContentImgs().get(0).getImage();
            ToastUtils.share(getActivity(), getContext(), shareTitle, shareContent, shareImage, shareUrl, 1, false);
        } else {
            ToastUtils.showToast(getString(R.string.notify_network_error));
        }
    }

    @Override
    public void onTalkViewClick(int position, TalkDetailObject talk, View image) {
        if (talk != null) {
            Bundle bundle = new Bundle();
            // Passes the talk's whole image list, with the item position as the starting index.
            bundle.putParcelableArrayList("urls", talk.getContentImgs());
            bundle.putInt("index", position);
            readyGo(PictureScanActivity.class, bundle);
        }
    }

    @Override
    public void onTalkCollect(int position, TalkDetailObject talk) {
        Bundle bundle = new Bundle();
        bundle.putString("talkId", talk.getTalkId());
        readyGo(TalkDetailActivity.class, bundle);
    }

    @Override
    public void onTalkReport(int position, TalkDetailObject talk) {
        // Hands the talk to the presenter's loadDetail; the result comes back through the view
        // callbacks.
        talkPresenter.loadDetail(talk);
    }

    @Override
    public void onTabSelected(TalkTabObject home) {
        Bundle bundle = new Bundle();
        bundle.putString("tabId", home.getTagId());
        bundle.putString("tabName", home.getTagName());
        readyGo(TalkTabDetailActivity.class, bundle);
    }

    @Override
    public void onTalkDelete(int position, TalkDetailObject talk) {//进入详情页面
        Bundle bundle = new Bundle();
        bundle.putString("talkId", talk.getTalkId());
        readyGo(TalkDetailActivity.class, bundle);
    }

    @Override
    protected View getLoadingTargetView() {
        return mCoordinatorLayout;
    }

    @OnClick(R.id.btn_message)
    protected void onMessageClick() {
        // Both header buttons go through a login check first, and the listener runs the action for
        // the logged-in case.
        LoginThrottle.getInstance().checkLogin(getActivity(), new CommunityMessageMenuListener(this));
    }

    @OnClick(R.id.btn_add)
    protected void onAddTalk() {
        LoginThrottle.getInstance().checkLogin(getActivity(), new CommunityAddTalkMenuListener(this));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_community_tab;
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

    @Override
    protected void onUserVisible() {
        // A focus change deferred while hidden is replayed as a full refresh, not as the single
        // change.
        if (pendingRefresh) {
            pendingRefresh = false;
            mBga.beginRefreshing();
        }
        loadIfIdle();
    }

    @Override
    protected LinearLayout getTopLayout() {
        return topLayout;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        showNetConnect();
        mBga.beginRefreshing();
    }

    /**
     * Runs the server time sync only when no unread notice is flagged and the network is up;
     * called after setup and on each later visibility.
     */
    final void loadIfIdle() {
        if (!hasUnreadNotice)
            if (NetStateReceiver.isNetworkAvailable()) {
                feedTracker.syncServerTime();
            }
    }

    private void showDelayedHint() {
        // Only logged-in users get the delayed dialog, posted one second after setup.
        if (ToastUtils.isLoggedIn()) {
            new Handler().postDelayed(new CommunityFocusDialogRunnable(this), 1000);
        }
    }


}
