/*
 * Shows one user's profile page: a header with that user's info above a refreshable list of their
 * talks. A TeaCirclePresenter loads the data and a TalkDialogPresenter drives the per-talk delete
 * menu. The uid from the launch extras selects the user, and initViewsAndEvents builds the
 * adapter, presenters and refresh layout only when it is present. Loads come back through
 * showData, showHeader and loadFail; follow, unfollow and delete results come back through
 * onSuccess and onFail. Those patch the cached header or rows and post EventBus events for other
 * subscribers.
 */
package com.dordelio.teaworm.ui.activity.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.RongUserInfo;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.FocusChangeObject;
import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.entity.UserInfoObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.entity.ImageObject;
import com.dordelio.teaworm.library.entity.TalkTabObject;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.eventbus.IEventReceiverListenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.library.widgets.BAG.BGANormalRefreshViewHolder;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.library.widgets.alertdialog.SelectAlertDialog;
import com.dordelio.teaworm.library.widgets.blurView.BlurView;
import com.dordelio.teaworm.library.widgets.blurView.StackBlur;
import com.dordelio.teaworm.library.widgets.recyclerviewdivider.HorizontalDividerItemDecoration;
import com.dordelio.teaworm.listener.TalkActionListener;
import com.dordelio.teaworm.presenter2.TalkDialogPresenter;
import com.dordelio.teaworm.presenter2.TeaCirclePresenter;
import com.dordelio.teaworm.ui.activity.PictureScanActivity;
import com.dordelio.teaworm.ui.activity.circle.TalkDetailActivity;
import com.dordelio.teaworm.ui.activity.circle.TalkTabDetailActivity;
import com.dordelio.teaworm.ui.activity.message.RemarkNameActivity;
import com.dordelio.teaworm.ui.adapter.PersonalTalkAdapter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.ITeaCircleView;
import com.dordelio.teaworm.view.IdialogView;

import de.greenrobot.event.EventBus;

import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;

public class PersonalCenterActivity extends BaseActivity implements TalkActionListener,IEventReceiverListenter,ITeaCircleView,IdialogView{
    @Bind(R.id.bga_layout)
    protected BGARefreshLayout bga;

    @Bind(R.id.recycler_view)
    protected RecyclerView recyclerView;

    @Bind(R.id.txt_add_remark)
    protected TextView addRemarkTxt;

    @Bind(R.id.top_layout)
    protected RelativeLayout mTopLayout;

    @Bind(R.id.blur_view)
    protected BlurView mBlurView;

    @Bind(R.id.big_ration_img)
    protected ImageView mBigView;

    /**
     * Id of the profiled user, taken from the "uid" extra; when it is missing, initViewsAndEvents
     * sets nothing up and adapter and both presenters stay null.
     */
    String uid;

    PersonalTalkAdapter adapter = null;

    TeaCirclePresenter talkPresenter;

    TalkDialogPresenter deletePresenter;

    /**
     * Row index and talk remembered by onTalkClick before the delete menu opens, so a later delete
     * success in onSuccess knows which item to drop; -1 means nothing chosen yet.
     */
    private int selectedPosition = -1;

    private TalkDetailObject selectedTalk = null;

    /**
     * Header data from the last showHeader call, with its uid replaced by this screen's uid;
     * onAddRemark and the follow branch of onSuccess read it, so they need showHeader to have run
     * first.
     */
    UserInfoObject userInfo;

    @Override
    protected void initViewsAndEvents() {
        if(!CommonUtils.isEmpty(uid)){
            // The adapter receives whether this page is the logged-in user's own, plus the screen
            // width.
            adapter = new PersonalTalkAdapter(isOwnProfile(),getmScreenWidth());
            PersonalCenterActionListener listener = new PersonalCenterActionListener(this);
            adapter.setTopListener(listener);
            HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(this).size(getResources().getDimensionPixelSize(R.dimen.dimen_10))
                            .color(getResources().getColor(R.color.C5)).build();
            recyclerView.addItemDecoration(decoration);
            adapter.setTalkListener(this);
            recyclerView.setAdapter(adapter);
            talkPresenter = new TeaCirclePresenter(this, 3, uid, this);
            deletePresenter = new TalkDialogPresenter(this, this);
            // Only the delete presenter is initialized unconditionally; the talk presenter starts
            // loading only when the network check below passes.
            deletePresenter.initialized();
            bga.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
            bga.setDelegate(new PersonalCenterRefreshDelegate(this));
            // Offline, the network error state is shown instead, and onNetworkConnected later
            // starts a refresh.
            if(NetStateReceiver.isNetworkAvailable()){
                talkPresenter.initialized();
                showLoading();
            }else {
                showNetError();
            }
            recyclerView.addOnScrollListener(new PersonalCenterScrollListener(this));
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_personal_center;
    }

    @OnClick(R.id.imgbtn_back)
    protected void onBackClick(){
        finish();
    }

    /**
     * Points the blur overlay at the activity's content root, using StackBlur at radius 10; it
     * configures the overlay but does not change its visibility.
     */
    final void blurBackground(){
        View decorView = getWindow().getDecorView();
        View rootView = decorView.findViewById(android.R.id.content);
        mBlurView.setupWith(rootView)
                .blurAlgorithm(new StackBlur(false))
                .blurRadius(10f);
    }

    /**
     * The user's answer to the unfollow prompt is handled by PersonalCenterConfirmDialogListener.
     */
    public void showCancelFocusDialog(){
        new SelectAlertDialog(this,false)
                .setCancelTxt("再看看吧")
                .setSelectTxt("取消关注")
                .setInfoTxtString(getResources().getString(R.string.dialog_comment))
                .setInfoTxtSize(2, 14)
                .setDialogInterface(new PersonalCenterConfirmDialogListener(this))
                .show();
    }

    @Override
    protected View getLoadingTargetView() {
        return bga;
    }

    @Override
    protected Presenter getPresenter() {
        return talkPresenter;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if(extras.containsKey("uid")){
            uid = extras.getString("uid");
        }
        Logger.i("个人中心也_"+uid);
    }

    @Override
    protected LinearLayout getTopLayout() {
        return (LinearLayout) ButterKnife.findById(this, R.id.layout_personal_top);
    }

    @Override
    public void showData(ArrayList<TalkDetailObject> dataList) {
        hideLoading();
        adapter.setItems(dataList);
        if(dataList.size() == 0){
            adapter.setFooter(new TalkDetailObject());
        }else{
            adapter.setFooter(null);
        }
        adapter.notifyDataSetChanged();
        bga.endLoadingMore();
        bga.endRefreshing();
    }

    @Override
    public void loadFail(ApiClient.ErrorType type, String error) {
        // Transport failures (NETWORK or VOLLEY) show the network-error state with a fixed
        // message; any other type shows the generic error state and toasts the server's message.
        if(type == ApiClient.ErrorType.NETWORK || type == ApiClient.ErrorType.VOLLEY){
            showNetError();
            ToastUtils.showMessage(getString(R.string.notify_network_error));
        }else{
            showError(getString(R.string.error));
            ToastUtils.showMessage(error);
        }
        hideLoading();
        bga.endLoadingMore();
        bga.endRefreshing();
    }

    @Override
    public void showHeader(UserInfoObject userInfo) {
        this.userInfo = userInfo;
        // Forces the header's uid to this screen's uid, which onAddRemark later sends on.
        this.userInfo.setUid(uid);
        adapter.setHeader(userInfo);
        // The remark button is shown only when the viewer already follows this user.
        if(!userInfo.getIsFocusOn()){
            addRemarkTxt.setVisibility(View.GONE);
        }
        else{
            addRemarkTxt.setVisibility(View.VISIBLE);
        }
        // Pushes the nickname and avatar into RongUserInfo under the same uid.
        RongUserInfo.getInstance().refreshUserInfo(new UserInfo(uid, userInfo.getNickName(), Uri.parse(userInfo.getHeadImg())));
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        showNetConnect();
        // Starts a refresh through the delegate set in initViewsAndEvents once the network
        // returns.
        bga.beginRefreshing();
    }

    /**
     * False when nobody is logged in; otherwise true only when the logged-in uid equals this
     * page's uid.
     */
    private boolean isOwnProfile(){
        UserInfoObject user = TeawormApplication.getInstance().getUserInfo();
        if(user == null ){
            return false;
        } else {
            return user.getUid().equals(uid);
        }
    }

    //===============================================
    //List item listener
    //===============================================
    @Override
    public void onTalkLike(int position, TalkDetailObject talk) {
        // Like, collect and delete taps all just open the talk's detail screen by talkId; none of
        // those actions is performed in this activity.
        Bundle bundle = new Bundle();
        bundle.putString("talkId", talk.getTalkId());
        readyGo(TalkDetailActivity.class,bundle);
    }

    @Override
    public void onTalkReply(int position, TalkDetailObject talk) {
    }

    @Override
    public void onTalkShare(int position, TalkDetailObject talk) {
        if(talk != null){
            String title = getString(R.string.app_name);
            String content = talk.getContent();
            String targetUrl = talk.getShareUrl();
            // The share thumbnail is the first content image, or an empty string when the talk has
            // none.
            String imgUrl = "";
            ArrayList<ImageObject> images = talk.getContentImgs();
            if(images != null && images.size() > 0){
                imgUrl = images.get(0).getImage();
            }
            ToastUtils.share(this, this, title, content, imgUrl, targetUrl, 1, false);
        }
    }

    @Override
    public void onTalkViewClick(int position, TalkDetailObject talk,View imgView) {
        if(talk != null){
            Bundle bundle = new Bundle();
            // Passes all of the talk's images, with the row position as the starting index.
            bundle.putParcelableArrayList("urls", talk.getContentImgs());
            bundle.putInt("index", position);
            readyGo(PictureScanActivity.class,bundle);
        }
    }

    @Override
    public void onTalkCollect(int position, TalkDetailObject talk) {
        Bundle bundle = new Bundle();
        bundle.putString("talkId", talk.getTalkId());
        readyGo(TalkDetailActivity.class,bundle);
    }

    @Override
    public void onTalkReport(int position, TalkDetailObject talk) {
        talkPresenter.reportTalk(talk);
    }

    @Override
    public void onTabSelected(TalkTabObject tab) {
        // tab 选中
        Bundle bundle = new Bundle();
        bundle.putString("tabId", tab.getTagId());
        bundle.putString("tabName",tab.getTagName());
        readyGo(TalkTabDetailActivity.class,bundle);
    }

    @Override
    public void onTalkDelete(int position, TalkDetailObject talk) {
        Bundle bundle = new Bundle();
        bundle.putString("talkId", talk.getTalkId());
        readyGo(TalkDetailActivity.class,bundle);
    }

    @Override
    public void onTalkClick(int position, TalkDetailObject talk) {
        selectedPosition = position;
        selectedTalk = talk;
        // The outcome of the menu is handled in onSuccess and onFail under type "6", which relies
        // on the two fields just set.
        deletePresenter.showDeleteMenu(talk);
    }

    @OnClick(R.id.txt_add_remark)
    public void onAddRemark(View view){
        Intent i = new Intent(mContext, RemarkNameActivity.class);
        Bundle bundle = new Bundle();
        // userInfo is assigned only in showHeader, and this button is made visible in code only
        // there or after a follow succeeds, both of which come after userInfo exists.
        bundle.putString("uid", userInfo.getUid());
        bundle.putString("uname", userInfo.getNickName());
        i.putExtras(bundle);
        mContext.startActivity(i);
    }

    @OnClick(R.id.blur_view)
    protected void onBlurClick(){
        // Tapping the overlay dismisses it; onKeyDown does the same for the back key.
        mBlurView.setVisibility(View.GONE);
    }
    //===============================================
    //end
    //===============================================

    @Override
    public void onSuccess(String type) {
        switch (type){
            case "3":
                // 关注成功
                ToastUtils.showMessage("关注成功");
                // 更新当前显示状态
                userInfo.setIsFocusOn(1);
                // The fan count is stored as a string, so it is parsed, incremented and written
                // back, e.g. "12" becomes "13"; a non-numeric value makes parseInt throw.
                int focusNum = Integer.parseInt(userInfo.getFansNum());
                userInfo.setFansNum(String.valueOf(focusNum+1));
                adapter.notifyItemChanged(0);
                FocusChangeObject changeObj = new FocusChangeObject(uid,1);
                // Event code 14 carries this uid and the new follow state, 1 here and 0 in the
                // unfollow branch.
                EventBus.getDefault().post(new EventCenter<>(14,changeObj));
                addRemarkTxt.setVisibility(View.VISIBLE);
                talkPresenter.showReply(userInfo.getUid());
                break;
            case "4":
                // 取消关注
                ToastUtils.showMessage("取消成功");
                // 更新当前显示状态
                UserInfoObject headerInfo = (UserInfoObject) adapter.getHeader();
                headerInfo.setIsFocusOn(0);
                int topFocusNum = Integer.parseInt(headerInfo.getFansNum());
                headerInfo.setFansNum(String.valueOf(topFocusNum - 1));
                FocusChangeObject changeObj2 = new FocusChangeObject(uid,0);
                EventBus.getDefault().post(new EventCenter<>(14,changeObj2));
                addRemarkTxt.setVisibility(View.GONE);
                headerInfo.setIsTalkable("0");
                adapter.notifyItemChanged(0);
                break;
            case "6":
                // 删除成功
                ToastUtils.showMessage("删除成功");
                // 更新当前显示状态
                talkPresenter.removeTalk(selectedTalk);
                adapter.notifyItemRemoved(selectedPosition);
                EventBus.getDefault().post(new EventCenter<>(16, selectedTalk.getTalkId()));
                break;
        }
    }

    @Override
    public void onFail(String type, String errorMsg) {
        // Each failure only shows a toast, because nothing was changed before the result arrived.
        switch (type){
            case "3":
                // 关注失败
                ToastUtils.showMessage("添加关注失败");
                break;
            case "4":
                // 取消关注失败
                ToastUtils.showMessage("取消关注失败");
                break;
            case "6":
                // 删除失败
                ToastUtils.showMessage("删除失败");
                break;
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onEventMainThread(EventCenter event) {
        int eventCode = event.getEventCode();
        switch (eventCode){
            case 17:
                // Event 17 carries a FocusChangeObject whose uid is matched against talk ids and
                // whose state is added to that talk's comment count, e.g. a count of 4 with state
                // 1 becomes 5.
                FocusChangeObject changeObject = (FocusChangeObject) event.getData();
                String targetId = changeObject.getUid();
                int state = changeObject.getState();
                ArrayList<TalkDetailObject> talkList = talkPresenter.getCachedTalkList();
                int size = talkList.size();
                for(int i=0;i<size;i++){
                    TalkDetailObject child = talkList.get(i);
                    if(targetId.equals(child.getTalkId())){
                        child.setCommentNum(child.getCommentNum() + state);
                        // List index i sits at adapter position i+1 because position 0 holds the
                        // header; the loop stops at the first matching talk.
                        adapter.notifyItemChanged(i+1);
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }

    public void onTalkableChanged(String isTalkable){
        // Only the value "1" is applied; any other value leaves the header unchanged.
        if(isTalkable.equals("1")) {
            userInfo.setIsTalkable(isTalkable);
            adapter.notifyItemChanged(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the blur overlay is visible, back closes it and consumes the event; otherwise back
        // is handled normally.
        if(keyCode == KeyEvent.KEYCODE_BACK && mBlurView.getVisibility() == View.VISIBLE){
            // 处理事件
            mBlurView.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
