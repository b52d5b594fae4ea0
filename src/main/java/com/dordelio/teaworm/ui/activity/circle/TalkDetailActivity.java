/*
 * Shows one talk post and its comments. The talk id comes from the extras. initViewsAndEvents
 * builds a comment list inside a pull-to-refresh layout and, when online, asks TalkDetailPresenter
 * to load; the presenter answers through showTalkDetail, showComments and the error methods.
 * TalkDialogPresenter drives the more menu and reports back through onSuccess and onFail by type
 * code. New comments arriving as bus event 11 are put at the head of the list and counted, and
 * that count is posted in event 17 on destroy and in event 22 after a deletion.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.RongUserInfo;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.presenter2.TalkDetailPresenter;
import com.dordelio.teaworm.presenter2.TalkDialogPresenter;
import com.dordelio.teaworm.entity.FocusChangeObject;
import com.dordelio.teaworm.entity.TalkComObject;
import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.entity.UserInfoObject;
import com.dordelio.teaworm.library.base.BaseAppManager;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.behaviour.BottomVerticalScrollBehavior;
import com.dordelio.teaworm.library.entity.ImageObject;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.eventbus.IEventReceiverListenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.library.widgets.BAG.BGANormalRefreshViewHolder;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.library.widgets.BottomNavLayout;
import com.dordelio.teaworm.library.widgets.alertdialog.ConfirmDialog;
import com.dordelio.teaworm.library.widgets.recyclerviewdivider.HorizontalDividerItemDecoration;
import com.dordelio.teaworm.ui.activity.LaunchActivity;
import com.dordelio.teaworm.ui.activity.personal.PersonalCenterActivity;
import com.dordelio.teaworm.ui.adapter.TalkDetailAdapter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.PreferenceKeys;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.BaseUIView;
import com.dordelio.teaworm.view.IdialogView;
import com.dordelio.teaworm.view.ItalkDetailView;

import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;

public class TalkDetailActivity extends BaseActivity implements IEventReceiverListenter, BaseUIView, IdialogView,
        ItalkDetailView {

    @Bind(R.id.text_title)
    protected TextView titleTxt;
    @Bind(R.id.more_layout)
    protected ImageButton moreBtn;
    @Bind(R.id.recycler_view)
    protected RecyclerView recycleView;
    @Bind(R.id.bga_layout)
    protected BGARefreshLayout bga;
    @Bind(R.id.botton_detail)
    protected BottomNavLayout bottomLayout;
    /**
     * Key for the presenter, for matching incoming comment events, and for the events this screen
     * posts. Read from the extras, and initViewsAndEvents then passes it to the presenter.
     */
    String talkId;
    /**
     * Null until showTalkDetail receives data. share and openComment do nothing while it is null.
     */
    TalkDetailObject talkDetail;
    TalkDetailPresenter talkPresenter;
    private TalkDetailAdapter commentAdapter;
    private TalkDialogPresenter talkMorePresenter;
    /**
     * Number of comments added through bus event 11 while this screen is open. Deletions do not
     * lower it.
     */
    private int addedCount = 0;
    /**
     * Replaced by a new popup on every long press.
     */
    PopupWindow deletePopup;
    /**
     * Set true when onCommentLongPressed opens a delete popup.
     */
    boolean deleteShowing = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_speak;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        talkId = extras.getString("talkId");
    }

    @Override
    protected void initViewsAndEvents() {
        // The cast requires bottomLayout's layout params to be CoordinatorLayout params, which
        // holds only when its parent is a CoordinatorLayout; otherwise it throws
        // ClassCastException.
        BottomVerticalScrollBehavior<BottomNavLayout> behavior = new BottomVerticalScrollBehavior<>();
        ((CoordinatorLayout.LayoutParams) bottomLayout.getLayoutParams()).setBehavior(behavior);
        String title = getString(R.string.title_detail);
        titleTxt.setText(title);
        // This activity is passed as both arguments; the menu's results come back through
        // onSuccess and onFail below.
        talkMorePresenter = new TalkDialogPresenter(this, this);
        talkMorePresenter.initialized();
        talkPresenter = new TalkDetailPresenter(this, talkId);
        commentAdapter = new TalkDetailAdapter(new TalkDetailActionListener(this), new TalkDetailCommentListener(this));
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(this);
        linearlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(linearlayoutManager);
        recycleView.setHasFixedSize(true);
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(this).size
                (getResources().getDimensionPixelSize(R.dimen.dimen_zero_3)).build();
        recycleView.addItemDecoration(decoration);
        recycleView.setAdapter(commentAdapter);
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        bgaNormalRefreshViewHolder.setmIsRefreshEnable(true);
        bga.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        bga.setItemTopMoreHeight(false);
        // The delegate receives the pull-to-refresh and load-more callbacks. showTalkDetail and
        // showLoadError end refreshing; showComments and showLoadMoreError end loading more.
        bga.setDelegate(new TalkDetailRefreshListener(this));
        // When offline, only the network error view is shown, and onNetworkConnected starts the
        // load later.
        if (NetStateReceiver.isNetworkAvailable()) {
            talkPresenter.initialized();
            // This dialog is dismissed by showTalkDetail, showComments or showLoadError.
            showDialogLoading("", false);
        } else {
            showNetError();
        }
        // The hint dialog appears only if the flag was stored as true. The default is false, so
        // with nothing stored no dialog appears. After the dialog is shown, the flag is saved as
        // false so the hint is not shown again.
        boolean isFirstUse = SharePrefUtil.getBoolean(this, PreferenceKeys.firstTalkKey, false);
        if (isFirstUse) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setInfoTxt(getString(R.string.delete_hint1)).show();
            SharePrefUtil.saveBoolean(this, PreferenceKeys.firstTalkKey, false);
        }
        recycleView.addOnScrollListener(new TalkDetailScrollListener(this));
        bottomLayout.setOnBottomClickListener(new TalkDetailBottomClickListener(this));
    }

    /**
     * Shares the talk's author name, text, share link and first image, or an empty image URL when
     * there are no images. It does nothing while the detail is not loaded or on a fast double
     * click, and when offline it only shows a toast.
     */
    final void share() {
        if (null != talkDetail && !CommonUtils.isFastDoubleClick()) {
            if (NetStateReceiver.isNetworkAvailable()) {
                String nickName = talkDetail.getNickName();
                final String content = talkDetail.getContent();
                String url = talkDetail.getShareUrl();
                ArrayList<ImageObject> imags = talkDetail.getContentImgs();
                String imgUrl = "";
                if (imags != null && imags.size() > 0) {
                    imgUrl = imags.get(0).getImage();
                }

                ToastUtils.share(this, this, nickName, content, imgUrl, url, 1, false);
            } else {
                ToastUtils.showToast(getString(R.string.notify_network_error));
            }
        }
    }

    /**
     * Opens the comment editor for the talk itself, with empty commenter id and name, once the
     * detail has loaded.
     */
    protected void openComment() {
        if (null != talkDetail && !CommonUtils.isFastDoubleClick()) {
            openAddComment(talkId, "", "");
        }
    }

    /**
     * AddCommentActivity receives the values under the keys talkId, cid and cname.
     */
    final void openAddComment(String talkId, String commentUserId, String commentUserName) {
        Bundle bundle = new Bundle();
        bundle.putString("talkId", talkId);
        bundle.putString("cid", commentUserId);
        bundle.putString("cname", commentUserName);
        readyGo(AddCommentActivity.class, bundle);
    }

    @OnClick(R.id.imgbtn_back)
    protected void onBackClick() {
        finish();
    }

    @OnClick(R.id.more_layout)
    protected void onMoreClick() {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        // talkDetail can still be null here if the detail has not loaded yet.
        talkMorePresenter.showCollectMenu(talkDetail);
    }

    /**
     * Presenter callback for the talk itself. It always dismisses the loading dialog and ends the
     * refresh. It then shows the empty view for null data, or stores the talk and fills the
     * adapter and the bottom bar.
     */
    public void showTalkDetail(TalkDetailObject data) {
        showDiadlogDismiss();
        bga.endRefreshing();
        if (null == data) {
            showEmptyView();
        } else {
            UserInfoObject userInfoObject = TeawormApplication.getInstance().getUserInfo();
            // The more button is hidden when the application's user info has the same uid as the
            // author, compared ignoring case. When there is no user info, the button stays
            // visible.
            if (null != userInfoObject && userInfoObject.getUid().equalsIgnoreCase(data.getUid())) {
                moreBtn.setVisibility(View.GONE);
            } else {
                moreBtn.setVisibility(View.VISIBLE);
            }
            talkDetail = data;
            // The id from the extras is stored in the object before the adapter receives it.
            talkDetail.setTalkId(talkId);
            commentAdapter.setTalkDetail(talkDetail);
            talkDetail.setTalkId(talkId);
            // A zero count shows the fixed label instead of a number: 0 comments shows the label,
            // while 12 shows "12". The like count below follows the same rule.
            String commentNum = "评论";
            if (talkDetail.getCommentNum() != 0) {
                commentNum = String.valueOf(talkDetail.getCommentNum());
            }
            bottomLayout.setComment(commentNum);
            String likeNum = "点赞";
            if (talkDetail.getPraiseNum() != 0) {
                likeNum = String.valueOf(talkDetail.getPraiseNum());
            }
            bottomLayout.setLike(likeNum);
            bottomLayout.setTime(talkDetail.getTime());
            bottomLayout.setLiked(talkDetail.getIsPraise());
            // Refreshes the Rong IM cache with the author's id, nickname and avatar URI.
            UserInfo user = new UserInfo(talkDetail.getUid(), talkDetail.getNickName(),
                    Uri.parse(talkDetail.getHeadImg()));
            RongUserInfo.getInstance().refreshUserInfo(user);
        }
    }

    /**
     * Shows a delete popup over a long-pressed comment, with the delete icon's click bound to that
     * comment.
     */
    final void onCommentLongPressed(View view, final TalkComObject object) {
        deleteShowing = true;
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_dialog_delete, null);
        ImageView deleteImg = (ImageView) contentView.findViewById(R.id.img_delete);
        deletePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteImg.setOnClickListener(new DeleteCommentClickListener(this, object));
        deletePopup.setOutsideTouchable(true);
        // Setting a background drawable together with outside touchable lets a touch outside the
        // popup dismiss it.
        deletePopup.setBackgroundDrawable(new BitmapDrawable());
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The popup's y is the view's top on screen minus part of its height. A 300 px tall view
        // at y 800 gives 800 - 100 = 700. A 120 px view at y 800, with a dimen_10 of 20 px, gives
        // 800 - 60 - 20 = 720.
        if (view.getHeight() > 150) {
            deletePopup.showAtLocation(view, Gravity.TOP, 0, location[1] - view.getHeight() / 3);
        } else {
            deletePopup.showAtLocation(view, Gravity.TOP, 0,
                    location[1] - view.getHeight() / 2 - getResources().getDimensionPixelOffset(R.dimen.dimen_10));
        }
    }

    /**
     * NETWORK and VOLLEY errors show the network error view with a generic toast. Other errors
     * show the error view and the server message. Both paths dismiss the dialog and end the
     * refresh.
     */
    public void showLoadError(ApiClient.ErrorType t, String msg) {
        if (t == ApiClient.ErrorType.NETWORK || t == ApiClient.ErrorType.VOLLEY) {
            showNetError();
            ToastUtils.showToast(getString(R.string.notify_network_error));
        } else {
            showError(getString(R.string.error));
            ToastUtils.showToast(msg);
        }
        showDiadlogDismiss();
        bga.endRefreshing();
    }

    /**
     * The list must be non-null. An empty list sets a blank TalkComObject as the adapter's empty
     * comment; a non-empty list clears it.
     */
    public void showComments(ArrayList<TalkComObject> list) {
        commentAdapter.setComments(list);
        if (list.size() == 0) {
            commentAdapter.setEmptyComment(new TalkComObject());
        } else {
            commentAdapter.setEmptyComment(null);
        }
        commentAdapter.notifyDataSetChanged();
        bga.endLoadingMore();
        showDiadlogDismiss();
    }

    /**
     * Leaves the current list as it is; it only shows the message and ends loading more.
     */
    public void showLoadMoreError(ApiClient.ErrorType t, String msg) {
        ToastUtils.showToast(msg);
        bga.endLoadingMore();
    }

    /**
     * Result codes from the more menu: "1" marks the talk as collected, "2" as not collected, and
     * "5" only confirms the report. Other codes are ignored. Codes 1 and 2 need talkDetail to be
     * non-null.
     */
    @Override
    public void onSuccess(String type) {
        switch (type) {
            case "1":
                ToastUtils.showToast("收藏成功");
                talkDetail.setIsCollection(1);
                break;
            case "2":
                ToastUtils.showToast("取消收藏成功");
                talkDetail.setIsCollection(0);
                break;
            case "5":
                ToastUtils.showToast("举报成功");
                break;
            default:
                break;
        }
    }

    /**
     * Uses the same codes as onSuccess, but only shows a toast and leaves talkDetail unchanged.
     */
    @Override
    public void onFail(String type, String msg) {
        switch (type) {
            case "1":
                ToastUtils.showToast("收藏失败");
                break;
            case "2":
                ToastUtils.showToast("取消收藏失败");
                break;
            case "5":
                ToastUtils.showToast("举报失败");
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onEventMainThread(EventCenter eventCenter) {
        // Only code 11 is handled. Its data must be a TalkComObject, and it is used only when its
        // talk id matches this screen's.
        if (eventCenter.getEventCode() == 11) {
            TalkComObject object = (TalkComObject) eventCenter.getData();
            String id = object.getTalkId();
            if (talkId.equals(id)) {
                // The new comment goes first in the presenter's list, the empty placeholder is
                // cleared, and addedCount feeds the event posted from onDestroy.
                talkPresenter.getComments().add(0, object);
                commentAdapter.setEmptyComment(null);
                commentAdapter.notifyDataSetChanged();
                recycleView.scrollToPosition(1);
                addedCount++;
            }
        }
    }

    /**
     * 打开他人个人中心
     */
    final void openPersonalCenter(String uid) {
        // The profile screen receives the user id under the key uid.
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        readyGo(PersonalCenterActivity.class, bundle);
    }

    @Override
    protected View getLoadingTargetView() {
        return recycleView;
    }

    @Override
    protected LinearLayout getTopLayout() {
        return (LinearLayout) ButterKnife.findById(this, R.id.top_layout);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        showNetConnect();
        talkPresenter.getComments();
        talkPresenter.initialized();
    }

    @Override
    protected Presenter getPresenter() {
        return talkPresenter;
    }

    @Override
    protected void onDestroy() {
        // Posts event 17 with the talk id and addedCount only when comments were added; for
        // example, two new comments post (talkId, 2).
        if (addedCount != 0) {
            FocusChangeObject focusChangeObject = new FocusChangeObject(talkId, addedCount);
            EventCenter<FocusChangeObject> eventCenter = new EventCenter<>(17, focusChangeObject);
            de.greenrobot.event.EventBus.getDefault().post(eventCenter);
        }
        // When BaseAppManager lists no activities, LaunchActivity is started before the base
        // teardown runs.
        if (BaseAppManager.getInstance().getActivityList().size() == 0) {
            readyGo(LaunchActivity.class);
        }
        super.onDestroy();
    }

    public void showDeleteError(ApiClient.ErrorType t, String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Removes the comment by id from the presenter's list and refreshes the adapter. It then posts
     * event 22 carrying the talk id with addedCount, not a deletion count.
     */
    public void onDeleteSuccess(String id) {
        ToastUtils.showToast("删除成功");
        talkPresenter.removeComment(id);
        commentAdapter.notifyDataSetChanged();
        FocusChangeObject focusChangeObject = new FocusChangeObject(talkId, addedCount);
        EventCenter<FocusChangeObject> eventCenter = new EventCenter<>(22, focusChangeObject);
        de.greenrobot.event.EventBus.getDefault().post(eventCenter);

    }
}
