package com.dordelio.teaworm.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.api.impl.TeawormApiImpl;
import com.dordelio.teaworm.entity.SettledObject;
import com.dordelio.teaworm.entity.UserInfoObject;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.eventbus.IEventReceiverListenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.library.widgets.NoScrollGridview;
import com.dordelio.teaworm.library.widgets.RoundImageView;
import com.dordelio.teaworm.presenter2.HouseRegisterPresenter;
import com.dordelio.teaworm.presenter2.PersonalPresenter;
import com.dordelio.teaworm.ui.activity.MessageActivity;
import com.dordelio.teaworm.ui.activity.personal.BindMobileActivity;
import com.dordelio.teaworm.ui.activity.personal.CompileUserActivity;
import com.dordelio.teaworm.ui.activity.personal.FansListActivity;
import com.dordelio.teaworm.ui.activity.personal.FocusListActivity;
import com.dordelio.teaworm.ui.activity.personal.SetActivity;
import com.dordelio.teaworm.ui.activity.settled.ApplyCerFinishActivity;
import com.dordelio.teaworm.ui.activity.settled.BasicInfoActivity;
import com.dordelio.teaworm.ui.activity.settled.CertificationDataActivity;
import com.dordelio.teaworm.ui.activity.settled.ChooseServeActivity;
import com.dordelio.teaworm.ui.activity.settled.StoreFaceActivity;
import com.dordelio.teaworm.ui.base.BaseFragment;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.IHouseRegisterView;
import com.dordelio.teaworm.view.IPersonalView;

public class PersonalFragment extends BaseFragment implements IEventReceiverListenter, IHouseRegisterView, IPersonalView {

    @Bind(R.id.layout)
    protected FrameLayout layout;
    @Bind(R.id.img_personbal_bg)
    protected ImageView bgPersonalImg;
    @Bind(R.id.img_home_user_headImg)
    protected RoundImageView homeUserHeadImg;
    @Bind(R.id.img_home_user_tag)
    protected ImageView homeUserTagImg;
    @Bind(R.id.txt_home_user_nikName)
    protected TextView homeUserNikNameTxt;
    @Bind(R.id.img_home_user_sex)
    protected ImageView homeUserSexImg;
    @Bind(R.id.txt_home_user_level)
    protected TextView homeUSerLevelTxt;
    @Bind(R.id.txt_home_user_info)
    protected TextView homeUserInfoTxt;
    @Bind(R.id.txt_home_other_focus)
    protected TextView homeUserFocusTxt;
    @Bind(R.id.txt_home_other_fans)
    protected TextView homeUserFansTxt;
    @Bind(R.id.list_home_other)
    protected NoScrollGridview homeOtherList;
    @Bind(R.id.img_mes)
    protected ImageView messageBtn;

    // 未读消息和通知
    private boolean hasUnreadNotice = false;
    private boolean hasUnreadMsg = false;
    private boolean isFirstLoad = true;

    private TeawormApiImpl msgCountPresenter = new TeawormApiImpl();
    HouseRegisterPresenter bindPresenter;

    private PersonalPresenter userPresenter;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void initViewsAndEvents() {
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        userPresenter = new PersonalPresenter(this);
        bindPresenter = new HouseRegisterPresenter(this);
        userPresenter.bindPhotos(getContext(), homeOtherList);
        homeOtherList.setOnItemClickListener(
                new PersonalItemClickListener(PersonalFragment.this));
        homeOtherList.setFocusable(false);

        UserInfoObject object = userPresenter.getUserInfo();
        if (object != null) {
            loadMsgData(object);
            if (NetStateReceiver.isNetworkAvailable()) {
                userPresenter.initialized();
            }
        } else {
            if (NetStateReceiver.isNetworkAvailable()) {
                userPresenter.initialized();
                showDialogLoading("", false);
            } else {
                showNetError();
            }
        }

        refreshUnreadStatus();
        isFirstLoad = false;
    }

    @Override
    public void loadMsgData(UserInfoObject object) {
        if (object == null) {
            showEmptyView();
        } else {
            String sex = object.getSex();
            if (sex.equals("1")) {
                homeUserSexImg.setImageResource(R.mipmap.ic_home_male);
            } else if (sex.equals("2")) {
                homeUserSexImg.setImageResource(R.mipmap.ic_home_female);
            }
            Glide.with(mContext).load(ImageParameterUtil.getPersonalBlur(object.getHeadImg())).
                    crossFade().into(bgPersonalImg);
            Glide.with(this).load(ImageParameterUtil.getPersonalHeadImg(object.getHeadImg())).
                    placeholder(R.mipmap.def_community_headimg).centerCrop().crossFade().into(homeUserHeadImg);
            String nikName = object.getNickName();
            if (nikName.length() > 8) {
                homeUserNikNameTxt.setText(nikName.substring(0, 7));
            } else {
                homeUserNikNameTxt.setText(nikName);
            }
            homeUserInfoTxt.setText(object.getInfo());
            String level = object.getLevel();
            if (CommonUtils.isEmpty(level)) {
                homeUSerLevelTxt.setText("Lv.1");
            } else {
                homeUSerLevelTxt.setText("Lv." + level);
            }
            String focus = object.getFocusNum();
            if (CommonUtils.isEmpty(focus)) {
                homeUserFocusTxt.setText("0");
            } else {
                homeUserFocusTxt.setText(focus);
            }
            String fans = object.getFansNum();
            if (CommonUtils.isEmpty(fans)) {
                homeUserFansTxt.setText("0");
            } else {
                homeUserFansTxt.setText(fans);
            }
            ToastUtils.setCertificationIcon(homeUserTagImg, object.getCertification());
            showDiadlogDismiss();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return layout;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        showNetConnect();
        if (userPresenter != null) {
            userPresenter.initialized();
        }
    }

    @Override
    protected void onUserVisible() {
        refreshUnreadStatus();
    }

    @Override
    public void onEventMainThread(EventCenter eventCenter) {
        if (isFirstLoad) return;
        if (!isFirstLoad && (eventCenter.getEventCode() == 13 ||
                eventCenter.getEventCode() == 14 ||
                eventCenter.getEventCode() == 36) && userPresenter != null) {
            userPresenter.initialized();
        }
        if (eventCenter.getEventCode() == 39) {
            hasUnreadNotice = (Integer) eventCenter.getData() != 0;
            updateMessageIcon();
        }
        if (eventCenter.getEventCode() == 38) {
            hasUnreadMsg = (boolean) eventCenter.getData();
            updateMessageIcon();
        }
    }

    @Override
    public void onFail(ApiClient.ErrorType errorType, String msg) {
        if (errorType == ApiClient.ErrorType.NETWORK
                || errorType == ApiClient.ErrorType.VOLLEY) {
            showNetError();
            ToastUtils.showToast(getString(R.string.notify_network_error));
        } else {
            showError(getString(R.string.error));
            ToastUtils.showToast(msg);
        }
        showDiadlogDismiss();
    }

    @Override
    public void loadSetted(SettledObject obj) {
        if (obj != null) {
            Logger.d("THID" + obj.getThId());
            String thID = obj.getThId();
            String stepStr = obj.getStep();
            String status = obj.getAuthentStatus();

            Bundle bundle = new Bundle();
            bundle.putParcelable("Settled_Basic", obj);
            if (status.equals("1") || status.equals("0")) {
                switch (stepStr) {
                    case "0":
                        bundle.putString("thId", thID);
                        readyGo(BasicInfoActivity.class, bundle);
                        break;
                    case "1":
                        readyGo(StoreFaceActivity.class, bundle);
                        break;
                    case "2":
                        readyGo(CertificationDataActivity.class, bundle);
                        break;
                    case "3":
                        readyGo(ChooseServeActivity.class, bundle);
                        break;
                }
            } else {
                bundle.putString("applyStatus", status);
                readyGo(ApplyCerFinishActivity.class, bundle);
            }
        } else {
            Logger.d("THID data is null");
        }
    }

    @Override
    public void loadFail(ApiClient.ErrorType errorType, String response) {
        ToastUtils.showToast(response);
    }

    @Override
    public void bindSuccess() {
        if (bindPresenter != null) {
            bindPresenter.requestSettled(2);
        }
    }

    @Override
    public void bindFail() {
        readyGo(BindMobileActivity.class);
    }

    @OnClick(R.id.img_mes)
    protected void toMsg(View v) {
        if (!CommonUtils.isFastDoubleClick()) {
            readyGo(MessageActivity.class);
        }
    }

    @OnClick(R.id.ibtn_home_header_set)
    protected void toSet(View v) {
        if (!CommonUtils.isFastDoubleClick()) {
            readyGo(SetActivity.class);
        }
    }

    @OnClick(R.id.img_home_user_headImg)
    protected void toCompile(View v) {
        if (!CommonUtils.isFastDoubleClick()) {
            readyGo(CompileUserActivity.class);
        }
    }

    @OnClick(R.id.layout_focus)
    protected void toFocus(View v) {
        if (!CommonUtils.isFastDoubleClick()) {
            readyGo(FocusListActivity.class);
        }
    }

    @OnClick(R.id.layout_fans)
    protected void toFans(View v) {
        if (!CommonUtils.isFastDoubleClick()) {
            readyGo(FansListActivity.class);
        }
    }

    private void updateMessageIcon() {
        if (hasUnreadNotice || hasUnreadMsg) {
            messageBtn.setImageResource(R.drawable.bg_personal_unread);
        } else {
            messageBtn.setImageResource(R.drawable.bg_personal_msg);
        }
    }

    private void refreshUnreadStatus() {
        if (!hasUnreadNotice && NetStateReceiver.isNetworkAvailable()) {
            msgCountPresenter.syncServerTime();
        }
    }

}
