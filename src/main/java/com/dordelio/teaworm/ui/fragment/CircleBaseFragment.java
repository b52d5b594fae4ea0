/*
 * Base screen for a feed of talks with an ad header. It binds a pull-to-refresh layout and a
 * vertical RecyclerView, and presenters feed them by calling back into the view methods here. On
 * first visibility it shows cached ads and talks at once and reloads them a second later, loads
 * straight away, or shows a network error when offline. Row taps from the adapter open detail,
 * profile, share and picture screens, or pass likes and follow changes to presenters. Follow and
 * delete results come back through onSuccess and onFail keyed by string codes.
 */
package com.dordelio.teaworm.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.callback.TalkListView;
import com.dordelio.teaworm.entity.AdObject;
import com.dordelio.teaworm.entity.FocusChangeObject;
import com.dordelio.teaworm.entity.ImageItemObject;
import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.library.widgets.BAG.BGANormalRefreshViewHolder;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.presenter.impl.AdPresenter;
import com.dordelio.teaworm.presenter.impl.FocusPresenter;
import com.dordelio.teaworm.presenter.impl.TalkPresenter;
import com.dordelio.teaworm.ui.activity.PictureScanActivity;
import com.dordelio.teaworm.ui.activity.circle.TalkDetailActivity;
import com.dordelio.teaworm.ui.activity.personal.PersonalCenterActivity;
import com.dordelio.teaworm.ui.adapter.TalkDetailAdapter2;
import com.dordelio.teaworm.ui.base.BaseFragment;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.IAdView;
import com.dordelio.teaworm.view.ITeaCircleView;
import com.dordelio.teaworm.view.IdialogView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public abstract class CircleBaseFragment extends BaseFragment implements TalkListView,IAdView,
                                                                  ITeaCircleView, IdialogView {
	@Bind(R.id.bga)
	protected BGARefreshLayout bga;
	@Bind(R.id.recycler_view)
	protected RecyclerView focusView;

	/**
	 * talkPresenter and adPresenter are not assigned in this class and are used without null
	 * checks, so they must be set before the fragment first becomes visible; focusPresenter is
	 * created in initViewsAndEvents.
	 */
	protected TalkPresenter talkPresenter;
	protected FocusPresenter focusPresenter;
	protected AdPresenter adPresenter;
	protected TalkDetailAdapter2 adapter;
	/**
	 * Talk last passed to onFocusClick; onSuccess reads its uid and talkId to build the follow
	 * event or remove the talk.
	 */
	private TalkDetailObject selectedTalk;
	/**
	 * Set to false at the end of onFirstUserVisible, whichever branch it takes.
	 */
	public boolean isFirstLoad = true;

	private int selectedPosition = -1;

	@Override
	protected void initViewsAndEvents() {
		bga.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
		// The delegate and the listener both receive this fragment, so refresh gestures and row
		// taps are routed back to its methods.
		bga.setDelegate(new CircleRefreshDelegate(this));
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		focusView.setLayoutManager(linearLayoutManager);
		focusView.setHasFixedSize(true);
		adapter = new TalkDetailAdapter2(getmScreenWidth());
		focusView.setAdapter(adapter);
		adapter.setListener(new CircleTalkActionListener(this));
		focusPresenter = new FocusPresenter(this, getContext());
		// Only the focus presenter is started here; loading of talks and ads waits for
		// onFirstUserVisible.
		focusPresenter.initialized();
	}

	@Override
	protected void onNetworkConnected(NetUtils.NetType type) {
		super.onNetworkConnected(type);
		Logger.e("茶友圈_网络_" + getUserVisibleHint());
		hideNetError();
		// Regaining connectivity hides the error view and starts a pull refresh, which reaches the
		// refresh delegate.
		bga.beginRefreshing();
	}

	@Override
	protected void onFirstUserVisible() {

		ArrayList<AdObject> adData = adPresenter.getAdList();
		ArrayList<TalkDetailObject> talkData = talkPresenter.getCacheList();
		// 有缓存数据时先展示缓存，稍后再加载
		if (adData != null && adData.size() > 0 && talkData != null && talkData.size() > 0) {
			// Both caches must be non-empty; with, say, 5 cached talks but no cached ads, this
			// branch is skipped and a fresh load or the error view follows instead.
			toggleNothing();
			adapter.setHeader(adData);
			updateList(talkData);
			if (NetStateReceiver.isNetworkAvailable()) {
				// The reload is deferred by 1000 ms so the cached list is drawn first, and
				// showLoading runs only when the reload starts; the Handler posts to the looper of
				// the thread that created it.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						adPresenter.initialized();
						talkPresenter.initialized();
						showLoading();
					}
				}, 1000);
			}
		}else if (NetStateReceiver.isNetworkAvailable()) {
			adPresenter.initialized();
			talkPresenter.initialized();
			showLoading();
		}else {
			// Offline with no usable cache, only the network error view is shown.
			showNetError();
		}
		isFirstLoad = false;
	}

    @Override
    public void showData(ArrayList<TalkDetailObject> data) {
        // Both the refresh and load-more indicators are stopped because either gesture may have
        // started this load.
        bga.endRefreshing();
        bga.endLoadingMore();
        updateList(data);
        hideLoading();
    }

	private void updateList(ArrayList<TalkDetailObject> data) {
		adapter.setItems(data);
		// An empty result sets a blank TalkDetailObject as the footer row; any non-empty result
		// clears the footer, so it never sits below real talks.
		if (data.size() == 0) {
			adapter.setFooter(new TalkDetailObject());
		}else {
			adapter.setFooter(null);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void loadFail(ApiClient.ErrorType errorType, String resultMsg) {
		// NETWORK and VOLLEY errors show the network error view with a generic toast; any other
		// type shows the error view and toasts the server message.
		if (errorType == ApiClient.ErrorType.NETWORK || errorType == ApiClient.ErrorType.VOLLEY) {
			showNetError();
			ToastUtils.showToast(getString(R.string.notify_network_error));
		}else {
			showError(getString(R.string.error));
			ToastUtils.showToast(resultMsg);
		}
		// The indicators are stopped after the error handling, so a failed refresh or load-more
		// does not leave a spinner running.
		bga.endRefreshing();
		bga.endLoadingMore();
		hideLoading();
	}

    @Override
    public void showAdData(ArrayList<AdObject> data) {
        // Ads replace only the header; the talk items are left as they are.
        adapter.setHeader(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onShowAdFail(ApiClient.ErrorType errorType, String resultMsg) {
        ToastUtils.showToast(resultMsg);
    }

	@Override
	public void onTalkClick(int position, TalkDetailObject object) {
		//进入详情页
		Bundle bundle = new Bundle();
		bundle.putString("talkId", object.getTalkId());
		readyGo(TalkDetailActivity.class, bundle);
	}

	@Override
	public void onUserClick(int position, TalkDetailObject object) {
		Bundle bundle = new Bundle();
		bundle.putString("uid", object.getUid());
		readyGo(PersonalCenterActivity.class, bundle);
	}

	@Override
	public void onShareClick(int position, TalkDetailObject object) {
		if (NetStateReceiver.isNetworkAvailable()) {
			String title = object.getNickName();
			String summary = object.getContent();
			String url = object.getShareUrl();
			// Only the first content image is shared; a null or empty image list passes a null
			// image.
			String image = object.getContentImgs() != null && object.getContentImgs().size() > 0
					? ((ImageItemObject) object.getContentImgs().get(0)).getImg() : null;
			//进入分享页面
			ToastUtils.share(getActivity(), getContext(), title, summary, image, url, 1, false);
		}else {
			ToastUtils.showToast(getString(R.string.notify_network_error));
		}
	}

	@Override
	public void onImageClick(int position, TalkDetailObject object) {
		if (object != null) {
			//进入图片预览页
			Bundle bundle = new Bundle();
			// The whole image list goes to the preview screen under the key urls; a null talk is
			// ignored.
			bundle.putParcelableArrayList("urls", object.getContentImgs());
			readyGo(PictureScanActivity.class, bundle);
		}
	}

	@Override
	public void onCommentClick(int position, TalkDetailObject object) {
		//进入详情页
		Bundle bundle = new Bundle();
		// Same destination and extra as onTalkClick.
		bundle.putString("talkId", object.getTalkId());
		readyGo(TalkDetailActivity.class, bundle);
	}

	@Override
	public void onPraiseClick(int position, TalkDetailObject object) {
		//给说说点赞
		talkPresenter.praise(object);
	}

	@Override
	public void onFocusClick(int position, TalkDetailObject talk) {
		//加/取消关注
		this.selectedPosition = position;
		selectedTalk = talk;
		focusPresenter.changeFocus(talk);
	}

	@Override
	public void onSuccess(String msg) {
		switch (msg) {
			// The follow flag in FocusChangeObject is 0 after unfollowing and 1 after following,
			// and the event carries the selected talk's uid to EventBus subscribers.
			case "4"://取消关注
				ToastUtils.showToast("取消关注成功");
				FocusChangeObject focusChangeObject = new FocusChangeObject(selectedTalk.getUid(),
						0);
				EventBus.getDefault().post(new EventCenter<Object>(14, focusChangeObject));
				break;
			case "3"://加关注成功
				ToastUtils.showToast("加关注成功");
				FocusChangeObject focusChangeObject2 = new FocusChangeObject(selectedTalk.getUid(),
						1);
				EventBus.getDefault().post(new EventCenter<Object>(14, focusChangeObject2));
				break;
			case "6"://删除成功
				ToastUtils.showToast("删除成功");
				// Removal goes through the presenter's list, then the adapter redraws; this uses
				// the talk recorded by onFocusClick.
				talkPresenter.removeTalk(selectedTalk.getTalkId());
				adapter.notifyDataSetChanged();
				break;
		}
	}

	@Override
	public void onFail(String error, String msg) {
		// Unknown codes produce no toast, and the msg argument is not shown to the user.
		switch (error) {
			case "4"://取消关注
				ToastUtils.showToast("取消关注失败");
				break;
			case "3"://加关注
				ToastUtils.showToast("加关注失败");
				break;
			case "6"://删除
				ToastUtils.showToast("删除失败");
				break;
		}
	}

	public void refreshData() {
        // Public way to start a pull refresh, the same call that onNetworkConnected and
        // onLoginSuccess make.
        bga.beginRefreshing();
    }

	@Override
	protected View getLoadingTargetView() {
		// The refresh layout is the view that the base fragment's loading and error states target.
		return bga;
	}

	@Override
	protected Presenter getPresenter() {
		// talkPresenter is the only presenter returned to the base fragment; focusPresenter and
		// adPresenter are not returned here.
		return talkPresenter;
	}

	@Override
	public void onLoginSuccess() {
		super.onLoginSuccess();
		// A refresh follows login, so data loaded while logged out is replaced.
		bga.beginRefreshing();
	}
}
