/*
 * Shows a pull-to-refresh list of comment messages. All setup is deferred: initViewsAndEvents does
 * nothing, and initList runs from onFirstUserVisible to create the divider, presenter, refresh
 * delegate and adapter. If the presenter already holds comments, they are drawn at once and a
 * refresh starts when online. Otherwise presenter.initialized() is called behind a loading view,
 * or a network error is shown when offline. Results return through onShow and onFail, which both
 * stop the refresh and load-more animations.
 */
package com.dordelio.teaworm.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.MsgCommentObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.widgets.BAG.BGANormalRefreshViewHolder;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.library.widgets.recyclerviewdivider.HorizontalDividerItemDecoration;
import com.dordelio.teaworm.presenter2.MsgListPresenter;
import com.dordelio.teaworm.ui.adapter.MsgCommentAdapter;
import com.dordelio.teaworm.ui.base.BaseFragment;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.ImsgView;

import java.util.ArrayList;

public class CommentFragment extends BaseFragment implements ImsgView {

    @Bind(R.id.bga_layout)
    protected BGARefreshLayout bga;
    @Bind(R.id.comment_view_pager)
    protected RecyclerView commentView;
    private MsgCommentAdapter adapter;
    /**
     * Stays null until initList runs, so getPresenter returns null before first visibility.
     */
    MsgListPresenter presenter;

    @Override
    protected void initViewsAndEvents() {

    }

    private void initList() {
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getContext()).size(getResources().getDimensionPixelSize(R.dimen.dimen_zero_5)).color(getResources().getColor(R.color.C5)).build();
        commentView.addItemDecoration(decoration);
        commentView.setHasFixedSize(true);
        // Created before the refresh delegate and adapter, which onFirstUserVisible relies on when
        // it reads comments right after initList.
        presenter = new MsgListPresenter(this, 0);
        //初始化刷新器
        bga.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        bga.setDelegate(new CommentRefreshListener(this));
        //初始化适配器
        adapter = new MsgCommentAdapter();
        commentView.setAdapter(adapter);
        adapter.setListener(new CommentActionListener(this));
    }

    @Override
    public void onFail(ApiClient.ErrorType errorType, String msg) {
        // Network and Volley errors show the network-error view plus a generic toast. Any other
        // type shows a generic error view and toasts the message passed in.
        if (errorType == ApiClient.ErrorType.NETWORK || errorType == ApiClient.ErrorType.VOLLEY) {
            showNetError();
            ToastUtils.show(getString(R.string.notify_network_error));
        } else {
            showError(getString(R.string.error));
            ToastUtils.show(msg);
        }
        hideLoading();
        // Both animations are ended whatever the error, so neither a pull-down refresh nor a
        // load-more spinner is left running.
        bga.endLoadingMore();
        bga.endRefreshing();
    }

    @Override
    public void onShow(Object object) {
        // Unchecked cast of the payload. A null or empty result shows the empty view, and a
        // non-empty one hides the loading view.
        final ArrayList<MsgCommentObject> list = (ArrayList<MsgCommentObject>) object;
        if (list != null && list.size() != 0) {
            hideLoading();
        } else {
            showEmptyView();
        }
        bga.endLoadingMore();
        bga.endRefreshing();
        adapter.setComments(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        showNetConnect();
        bga.beginRefreshing();
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        initList();
        // Comments already held by the presenter are shown before any network request, so the list
        // is not blank while a refresh runs.
        ArrayList<MsgCommentObject> list = presenter.getComments();
        if (list != null && list.size() > 0) {
            toggleNothing();
            adapter.setComments(list);
            adapter.notifyDataSetChanged();
            if (NetStateReceiver.isNetworkAvailable()) {
                bga.beginRefreshing();
            }
        } else {
            if (NetStateReceiver.isNetworkAvailable()) {
                // The first fetch goes through the presenter with a full loading view, not through
                // the pull-to-refresh animation.
                presenter.initialized();
                showLoading("加载中...");
            } else {
                showNetError();
            }
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_comment;
    }

    @Override
    protected View getLoadingTargetView() {
        return bga;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }


    @Override
    public void onDestroy() {
        // bga is null if the view was never bound, so the layout's own teardown is called only
        // when it exists, and before the base class's onDestroy.
        if (bga != null) {
            bga.bgaDestory();
        }
        super.onDestroy();
    }
}
