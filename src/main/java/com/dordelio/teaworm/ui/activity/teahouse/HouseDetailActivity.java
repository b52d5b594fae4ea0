/*
 * Shows one teahouse's details and its comments in a RecyclerView inside a BGARefreshLayout, with
 * a title bar that fades in as the list scrolls. The house id arrives in the launching bundle.
 * initViewsAndEvents builds the adapter and the list, then creates HouseDetailPresenter, which
 * reports back through the IhouseDetailView callbacks. Those callbacks keep houseDetail and
 * comments as shared state that the share, collect and call actions read. A comment-added event
 * from the event bus inserts the new comment at the top of the adapter's list without asking the
 * presenter again.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.HouseComObject;
import com.dordelio.teaworm.entity.HouseDetailObject;
import com.dordelio.teaworm.library.base.BaseAppManager;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.entity.ImageObject;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.eventbus.IEventReceiverListenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.library.widgets.BAG.BGANormalRefreshViewHolder;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.library.widgets.alertdialog.SelectAlertDialog;
import com.dordelio.teaworm.library.widgets.recyclerviewdivider.HorizontalDividerItemDecoration;
import com.dordelio.teaworm.presenter2.HouseDetailPresenter;
import com.dordelio.teaworm.ui.activity.LaunchActivity;
import com.dordelio.teaworm.ui.adapter.TeahouseDetailAdapter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.LoginThrottle;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.IhouseDetailView;

import java.util.ArrayList;

public class HouseDetailActivity extends BaseActivity implements IEventReceiverListenter, IhouseDetailView {
    @Bind(R.id.bga_layout)
    protected BGARefreshLayout bga;
    @Bind(R.id.recycler_view)
    protected RecyclerView recycleView;
    @Bind(R.id.layout_animation)
    protected LinearLayout layout_animation;

    @Bind(R.id.imgbtn_back)
    protected ImageButton btnBack;
    @Bind(R.id.txt_name)
    protected TextView title;
    @Bind(R.id.imgbtn_share)
    protected ImageButton btnShare;
    @Bind(R.id.imgbtn_collect)
    protected ImageButton btnCollect;
    @Bind(R.id.layout_add)
    protected LinearLayout addLayout;
    @Bind(R.id.imgbtn_top)
    protected ImageButton backTopBtn;
    HouseDetailObject houseDetail;
    TeahouseDetailAdapter adapter;


    /**
     * Last page value reported by showCommentList; it is also handed to the adapter as the
     * selected tab.
     */
    private int commentPage = 0;

    HouseDetailPresenter presenter;
    //真实传入的数据必须字段
    String houseId;
    private String pendingId;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_house_detail;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // Without a non-empty houseId the screen finishes itself, since the presenter and the
        // comment-event check both depend on it.
        if (bundle.containsKey("houseId")) {
            houseId = bundle.getString("houseId");
        }
        if (TextUtils.isEmpty(houseId)) {
            finish();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // The adapter, list and refresh layout are set up before the presenter exists, because the
        // presenter's callbacks write into adapter and bga.
        adapter = new TeahouseDetailAdapter(this);
        adapter.setDetailListener(new HouseDetailActionHandler(this));
        adapter.setCommentListener(new HouseDetailEmptyListener(this));
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        // Pull-down refresh is switched off on the holder before the holder is attached to bga.
        refreshViewHolder.setmIsRefreshEnable(false);
        bga.setRefreshViewHolder(refreshViewHolder);
        bga.setItemTopMoreHeight(false);
        bga.setDelegate(new HouseDetailRefreshDelegate(this));


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);

        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                .size(getResources().getDimensionPixelSize(R.dimen.size_1px))
                .color(getResources().getColor(R.color.C5))
                .build();

        recycleView.addItemDecoration(itemDecoration);

        recycleView.setAdapter(adapter);

        recycleView.addOnScrollListener(new HouseDetailScrollListener(this, linearLayoutManager));

        presenter = new HouseDetailPresenter(this, houseId);

        // Without a network the presenter is not started; onNetworkConnected starts it later, once
        // a connection appears.
        if (NetStateReceiver.isNetworkAvailable()) {
            presenter.initialized();
            showLoading();
        } else {
            showNetError();
        }
    }


    /**
     * 更新标题透明度
     */
    final void updateTitleAlpha(int scrollHeight) {
        if (scrollHeight <= 0) {
            scrollHeight = 0;

        }
        // The fade distance is the size_500px dimension minus the bar's own height. Example: with
        // a distance of 400 and scrollHeight 200, alpha is 200*255/400 = 127; at 320 it is 204; at
        // 400 or more it is 255. If the distance is zero or negative, the clamped scroll always
        // meets it, so alpha is 255 and no division by zero happens.
        int maxHeight = getResources().getDimensionPixelOffset(R.dimen.size_500px) - layout_animation.getHeight();
        int alpha = (scrollHeight) >= maxHeight ? 255 : (int) (scrollHeight * 255.0f / maxHeight);
        if (alpha > 0) {
            layout_animation.setBackgroundColor(Color.WHITE);
        }
        // At alpha 200, about 78% of the fade distance, the icons switch to their dark variants;
        // only in that state does the collect icon depend on the button's selected flag.
        if (alpha >= 200) {
            btnBack.setImageResource(R.mipmap.nav_icon_back_normal);
            if (btnCollect.isSelected()) {
                btnCollect.setImageResource(R.drawable.bg_btn_collect);
            } else {
                btnCollect.setImageResource(R.mipmap.nav_icon_collection_normal);
            }
            btnShare.setImageResource(R.mipmap.nav_icon_shareblack_normal);
        } else {
            btnBack.setImageResource(R.mipmap.nav_icon_backwhite_normal);
            btnCollect.setImageResource(R.drawable.bg_btn_collect);
            btnShare.setImageResource(R.mipmap.nav_icon_share_normal);
        }
        // The background alpha and the title's black text alpha move together, so the title is
        // invisible at scroll 0.
        layout_animation.getBackground().setAlpha(alpha);
        title.setTextColor(Color.argb(alpha, 0, 0, 0));

    }


    @OnClick(R.id.imgbtn_top)
    protected void onBackTopClick() {
        // The scroll is skipped when CommonUtils reports a fast double click, on top of the
        // binder's own debouncing.
        if (!CommonUtils.isFastDoubleClick())
            recycleView.smoothScrollToPosition(0);
    }

    @OnClick(R.id.imgbtn_back)
    protected void onBackClick() {
        finish();
    }

    @OnClick(R.id.imgbtn_collect)
    protected void onCollectClick() {
        LoginThrottle.getInstance().checkLogin(this, new HouseDetailLoadMoreCallback(this));
    }

    @OnClick(R.id.imgbtn_share)
    protected void onShareClick() {
        // Sharing does nothing until showHouseDetail has stored a detail. The text combines phone
        // and address, and the image is the first entry of getImgs, or an empty string when there
        // are none.
        if (houseDetail != null) {
            if (NetStateReceiver.isNetworkAvailable()) {
                String title = houseDetail.getThName();
                String url = houseDetail.getShareUrl();
                String content = "茶馆电话：" + houseDetail.getTel() + "\n地址：" + houseDetail.getAddress();
                String image = "";
                ArrayList<ImageObject> imgs = houseDetail.getImgs();
                if (imgs != null && imgs.size() > 0) {
                    image = imgs.get(0).getImage();
                }
                ToastUtils.share(HouseDetailActivity.this, this, title, content, image, url, 2, false);
            } else {
                ToastUtils.show(getString(R.string.notify_network_error));
            }

        }
    }


    @Override
    public void showHouseDetail(HouseDetailObject houseDetail) {
        // The collect button's selected state mirrors the server flag, and updateTitleAlpha reads
        // that state to pick the dark collect icon.
        this.houseDetail = houseDetail;
        adapter.setHouseDetail(this.houseDetail);
        adapter.notifyDataSetChanged();
        btnCollect.setSelected(this.houseDetail.getIsCollection());
        String title = this.houseDetail.getThName();
        this.title.setText(TextUtils.isEmpty(title) ? "" : title);

    }

    @Override
    public void houseDetailFail(ApiClient.ErrorType code, String error) {
        // Network and Volley errors show the network-error view with a generic message; any other
        // type shows the error view and toasts the server's text. hideLoading runs in both cases.
        if (code == ApiClient.ErrorType.NETWORK || code == ApiClient.ErrorType.VOLLEY) {
            showNetError();
            ToastUtils.show(getString(R.string.notify_network_error));
        } else {
            showError(getString(R.string.error));
            ToastUtils.show(error);
        }
        hideLoading();
    }

    //=====================================加载评论数据更新UI==========================
    int pageIndex = 0;
    boolean loadingMore = false;

    ArrayList<HouseComObject> comments = new ArrayList<>();
    private boolean commentsLoaded = false;

    @Override
    public void showCommentList(ArrayList<HouseComObject> comments, int commentPage) {
        // Page 0 hides bga's load-more view; for every page the loading view and the load-more
        // state are ended first.
        if (commentPage == 0) bga.setIsShowLoadingMoreView(false);
        hideLoading();
        bga.endLoadingMore();
        this.commentPage = commentPage;
        // comments is replaced even when null. The adapter is refreshed only when commentsLoaded
        // is true, which is set only in onEventMainThread, and only for a non-null list. An empty
        // list gets a blank HouseComObject as its footer, and a non-empty one clears the footer.
        this.comments = comments;

        adapter.setSelectedTab(this.commentPage);

        if (commentsLoaded) {
            if (comments != null) {
                if (this.comments.isEmpty()) {
                    HouseComObject footer = new HouseComObject();
                    adapter.setFooter(footer);
                } else {
                    adapter.setFooter(null);
                }

                adapter.setItems(this.comments);
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void commentFail(String msg) {
        hideLoading();
        bga.endLoadingMore();
    }

    /**
     * flag 1 means collected and any other value means not collected. The same value is stored on
     * houseDetail as a string and drives the button's selected state and the toast text.
     */
    @Override
    public void collectSuccess(int flag) {
        houseDetail.setIsCollection(String.valueOf(flag));
        String msg = "";
        if (flag == 1) {
            msg = "收藏成功!";
            btnCollect.setSelected(true);
        } else {
            msg = "取消收藏成功!";
            btnCollect.setSelected(false);
        }
        ToastUtils.show(msg);
    }

    @Override
    public void collectFail(int code, String msg) {
        ToastUtils.show(msg);
    }


    /**
     * No dialog appears before the detail loads. The dialog shows the phone number with cancel and
     * call buttons, and HouseTelDialogListener receives this activity for the button callbacks.
     */
    final void showCallDialog() {
        if (houseDetail != null) {
            SelectAlertDialog selectAlertDialog = new SelectAlertDialog(this, true);
            selectAlertDialog.setCancelTxt("取消").setSelectTxt("呼叫").setInfoTxtString(houseDetail.getTel()).setDialogInterface(new HouseTelDialogListener(this));
            selectAlertDialog.show();
        }
    }


    @OnClick(R.id.layout_add)
    protected void onAddCommentClick() {
        LoginThrottle.getInstance().checkLogin(this, new HouseCommentActionListener(this));
    }

    @Override
    protected View getLoadingTargetView() {
        return bga;
    }

    private void showBottomViews() {
        addLayout.setVisibility(View.VISIBLE);
        backTopBtn.setVisibility(View.VISIBLE);
    }

    private void hideBottomViews() {
        addLayout.setVisibility(View.GONE);
        backTopBtn.setVisibility(View.GONE);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    /**
     * Restores the normal view and starts the presenter again; this is the path that loads data
     * when the screen opened offline.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        showNetConnect();
        presenter.initialized();
    }


    @Override
    public void onEventMainThread(EventCenter event) {
        switch (event.getEventCode()) {
            case 19:    // 添加评论
                HouseComObject comment = (HouseComObject) event.getData();
                Logger.i("onEventMainThread" + event.getEventCode());
                // Only comments for this house are taken, and only once the adapter exists. The
                // adapter is first reset to this activity's comments list. If that list is empty,
                // the empty-state footer is dropped, and the new comment then goes to index 0.
                if (houseId.equals(comment.gethId()) && adapter != null) {
                    commentsLoaded = true;
                    if (commentsLoaded) {
                        adapter.setItems(comments);
                        adapter.notifyDataSetChanged();
                    }
                    ArrayList<HouseComObject> result = (ArrayList<HouseComObject>) adapter.getItems();
                    if (result.size() == 0) {
                        adapter.setFooter(null);
                    }

                    result.add(0, comment);
                    // The selected tab becomes adapter.hasItems() plus one. The change notice
                    // starts at position 1 and spans result.size() items; with 3 older comments,
                    // that covers positions 1 to 4.
                    int tab = adapter.hasItems() + 1;
                    adapter.setSelectedTab(tab);
                    adapter.notifyItemRangeChanged(1, result.size());
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // When BaseAppManager's activity list is empty at this point, LaunchActivity is started
        // before the base teardown runs.
        if(BaseAppManager.getInstance().getActivityList().size() == 0){
            readyGo(LaunchActivity.class);
        }
        super.onDestroy();
    }
}
