package com.dordelio.teaworm.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.MsgTipObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.widgets.BAG.BGANormalRefreshViewHolder;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.presenter2.MessagePresenter;
import com.dordelio.teaworm.ui.activity.MessageActivity;
import com.dordelio.teaworm.ui.activity.circle.QueryFansActivity;
import com.dordelio.teaworm.ui.activity.message.CommentActivity;
import com.dordelio.teaworm.ui.activity.message.SystemInfoActivity;
import com.dordelio.teaworm.ui.base.BaseFragment;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class MessageFragment extends BaseFragment {
    @Bind(R.id.txt_fans_info)
    protected TextView fanTxt;

    @Bind(R.id.txt_fans_tips)
    protected TextView fansTipsTxt;

    @Bind(R.id.txt_comment_info)
    protected TextView commentTxt;

    @Bind(R.id.txt_comment_tips)
    protected TextView commentTipTxt;

    @Bind(R.id.txt_refer_info)
    protected TextView referTxt;

    @Bind(R.id.txt_refer_tips)
    protected TextView referTipTxt;

    @Bind(R.id.txt_sys_info)
    protected TextView sysTxt;

    @Bind(R.id.txt_sys_tips)
    protected TextView sysTipTxt;

    @Bind(R.id.bga_layout)
    protected BGARefreshLayout bga;

    MessagePresenter presenter;

    private boolean hasUnread = false;

    @Override
    protected void initViewsAndEvents() {
        bga.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), false));
        bga.setDelegate(new MessageRefreshDelegate(this));

        presenter = new MessagePresenter(this);
        RongIM.getInstance().setOnReceiveUnreadCountChangedListener(new MessageUnreadListener(this), Conversation.ConversationType.PRIVATE);
    }

    public void showLoadError(ApiClient.ErrorType errorType, String message) {
        if (errorType == ApiClient.ErrorType.NETWORK || errorType == ApiClient.ErrorType.VOLLEY) {
            ToastUtils.showToast(getString(R.string.notify_network_error));
        } else {
            ToastUtils.showToast(message);
        }
        bga.endRefreshing();
    }

    public void showMsgTips(MsgTipObject data) {
        hasUnread = false;
        if (data != null) {
            fanTxt.setText(data.getFansMsg());
            if (data.getFansMsgCount() > 0) {
                hasUnread = true;
                fansTipsTxt.setText(String.valueOf(data.getFansMsgCount()));
                fansTipsTxt.setVisibility(View.VISIBLE);
            } else {
                fansTipsTxt.setVisibility(View.INVISIBLE);
            }
            commentTxt.setText(data.getCommentMsg());
            if (data.getCommentMsgCount() > 0) {
                hasUnread = true;
                commentTipTxt.setText(String.valueOf(data.getCommentMsgCount()));
                commentTipTxt.setVisibility(View.VISIBLE);
            } else {
                commentTipTxt.setVisibility(View.INVISIBLE);
            }
            referTxt.setText(data.getAtMsg());
            if (data.getAtMsgCount() > 0) {
                hasUnread = true;
                referTipTxt.setText(String.valueOf(data.getAtMsgCount()));
                referTipTxt.setVisibility(View.VISIBLE);
            } else {
                referTipTxt.setVisibility(View.INVISIBLE);
            }
            sysTxt.setText(data.getSysMsg());
            if (data.getSysMsgCount() > 0) {
                sysTipTxt.setText(String.valueOf(data.getSysMsgCount()));
                hasUnread = true;
                sysTipTxt.setVisibility(View.VISIBLE);
            } else {
                sysTipTxt.setVisibility(View.INVISIBLE);
            }
        }
        bga.endRefreshing();
        MessageActivity msgActivity = (MessageActivity) getActivity();
        if (msgActivity != null) {
            msgActivity.setMessageTipsVisible(hasUnread);
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        bga.beginRefreshing();
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        MsgTipObject data = presenter.getMsgTip();
        if (data != null) {
            showMsgTips(data);
            if (NetStateReceiver.isNetworkAvailable()) {
                bga.beginRefreshing();
            }
        } else if (NetStateReceiver.isNetworkAvailable()) {
            presenter.initialized();
        }
    }

    @OnClick(R.id.rlayout_fans)
    protected void onFansClick() {
        readyGo(QueryFansActivity.class);
        presenter.clearUnread(0);
    }

    @OnClick(R.id.rlayout_comment)
    protected void onCommentClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        readyGo(CommentActivity.class, bundle);
        commentTipTxt.setVisibility(View.INVISIBLE);
        presenter.clearUnread(1);
    }

    @OnClick(R.id.rlayout_refer)
    protected void onReferClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        readyGo(CommentActivity.class, bundle);
        presenter.clearUnread(2);
    }

    @OnClick(R.id.rlayout_system)
    protected void onSystemClick() {
        readyGo(SystemInfoActivity.class);
        presenter.clearUnread(3);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_message;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroy() {
        if (bga != null) {
            bga.bgaDestory();
        }
        super.onDestroy();
    }
}
