/*
 * Shows a refreshable list of comments for the item whose id arrives in the "id" extra.
 * initViewsAndEvents creates the presenter and starts the first load only when the network is up
 * and the id is non-empty, then sets up the list. The presenter reports back through
 * showCommentList or showCommentListFail, and both stop the refresh and load-more indicators.
 * Later reloads go through bgaLayout.beginRefreshing, which is called on network reconnect, after
 * a successful delete and on event code 45.
 */
package com.dordelio.teaworm.ui.activity.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.CommentObject;
import com.dordelio.teaworm.library.base.Presenter;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.library.eventbus.IEventReceiverListenter;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.netstatus.NetUtils;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.library.widgets.BAG.BGANormalRefreshViewHolder;
import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;
import com.dordelio.teaworm.library.widgets.recyclerviewdivider.HorizontalDividerItemDecoration;
import com.dordelio.teaworm.presenter2.ArticleCommentPresenter;
import com.dordelio.teaworm.ui.adapter.CommentAdapter;
import com.dordelio.teaworm.ui.base.BaseActivity;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.LoginThrottle;
import com.dordelio.teaworm.utils.ToastUtils;
import com.dordelio.teaworm.view.IArticleCommentView;

import java.util.List;

public class ArticleCommentListActivity extends BaseActivity implements IEventReceiverListenter, IArticleCommentView {

    @Bind(R.id.bga_layout)
    BGARefreshLayout bgaLayout;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.layout_comment_content)
    LinearLayout contentLayout;

    @Bind(R.id.layout_bottom_add_comment)
    LinearLayout addComment;

    @Bind(R.id.imgbtn_back)
    ImageButton imgbtnBack;

    @Bind(R.id.txt_title)
    TextView title;


    private CommentAdapter adapter;
    ArticleCommentPresenter presenter;
    /**
     * Stays null when no "id" extra was given, and then no initial load is requested.
     */
    String commentId;


    PopupWindow popupWindow;
    /**
     * While this is true, any click handled by onClick only dismisses the popup and does not run
     * that button's action.
     */
    boolean popupShowing = false;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // When the key is absent, commentId keeps its earlier value, which is null for a new
        // activity.
        if (extras.containsKey("id")) {
            commentId = extras.getString("id");
            Logger.i("id" + commentId);
        }
        if (TextUtils.isEmpty(commentId)) {
        }
    }


    @Override
    protected void initViewsAndEvents() {
        String titleText = getString(R.string.btn_comment);
        title.setText(titleText);
        presenter = new ArticleCommentPresenter(this);
        // Without a network the screen shows the network error and requests no load, but initList
        // below still runs.
        if (NetStateReceiver.isNetworkAvailable()) {
            if (!TextUtils.isEmpty(commentId)) {
                presenter.loadComments(commentId, false);
                showLoading();
            }
        } else {
            showNetError();
        }

        // This runs on every path, because onNetworkConnected and the other reload triggers call
        // beginRefreshing and need the delegate and adapter in place.
        initList();

    }


    private void initList() {
        HorizontalDividerItemDecoration horizontalDividerItemDecoration;
        horizontalDividerItemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                .size(getResources().getDimensionPixelSize(R.dimen.size_1px))
                .color(getResources().getColor(R.color.C5))
                .build();
        // Draws a one-pixel divider in colour C5 between rows.
        recyclerView.addItemDecoration(horizontalDividerItemDecoration);
        recyclerView.setHasFixedSize(true);
        bgaLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        // Pull gestures on the layout are passed to a delegate built with this activity.
        bgaLayout.setDelegate(new ArticleCommentRefreshDelegate(this));


        adapter = new CommentAdapter();
        recyclerView.setAdapter(adapter);
        // Row actions from the adapter reach a listener built with this activity.
        adapter.setListener(new ArticleCommentActionListener(this));

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        showNetConnect();
        // Reconnecting starts a refresh through the layout instead of calling the presenter
        // directly.
        bgaLayout.beginRefreshing();
    }

    /**
     * @return 顶部view
     */
    @Override
    protected LinearLayout getTopLayout() {
        // Looked up by id because the top bar has no bound field.
        return (LinearLayout) ButterKnife.findById(this, R.id.comment_top);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home_comment_list;
    }

    @Override
    protected View getLoadingTargetView() {
        // The refresh layout is the view that loading, empty and error states are shown over.
        return bgaLayout;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroy() {
        // bgaDestory is skipped when the layout field is null, for example when binding never
        // happened.
        if (bgaLayout != null) {
            bgaLayout.bgaDestory();
        }
        super.onDestroy();
    }

    @Override
    public void showEmptyView() {
        toggleShowEmpty(true, "暂无内容", true, R.mipmap.currency_img_blank_normal, null);
    }

    @Override
    public void showCommentList(List<CommentObject> comments) {
        hideLoading();
        // setHasMore gets the list before the empty check, so a null or empty result also goes to
        // the presenter.
        presenter.setHasMore(comments);
        if (comments != null && !comments.isEmpty()) {
            hideLoading();
        } else {
            showEmptyView();
        }
        // Both indicators are ended because the load may have come from either a pull-to-refresh
        // or a load-more.
        bgaLayout.endLoadingMore();
        bgaLayout.endRefreshing();
        // The adapter gets the list even when it is null or empty, so earlier rows are replaced
        // rather than kept.
        adapter.setComments(comments);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCommentListFail(ApiClient.ErrorType errorType, String errorMsg) {
        hideLoading();
        presenter.setHasMore((List<CommentObject>) null);
        // NETWORK and VOLLEY failures both show the network error, STATE shows the empty view, and
        // any other type shows the generic error text. The adapter is not touched, so rows already
        // shown stay visible.
        if (errorType == ApiClient.ErrorType.NETWORK || errorType == ApiClient.ErrorType.VOLLEY) {
            showNetError();
        } else if (errorType == ApiClient.ErrorType.STATE) {
            Logger.i("STATE is 0");
            showEmptyView();
        } else {
            showError(getString(R.string.error));
        }
        bgaLayout.endLoadingMore();
        bgaLayout.endRefreshing();
    }

    @Override
    public void deleteSuccess(String message) {
        ToastUtils.show(message);
        // A successful delete reloads the whole list so the removed comment disappears.
        bgaLayout.beginRefreshing();
    }

    @Override
    public void deleteFail(ApiClient.ErrorType errorType, String errorMsg) {
        // Only a toast is shown, and the list is left as it is.
        ToastUtils.show(errorMsg);
    }


    @OnClick({R.id.imgbtn_back, R.id.layout_bottom_add_comment})
    public void onClick(View v) {
        if (popupShowing) {
            popupWindow.dismiss();
            popupShowing = false;
        } else {
            switch (v.getId()) {
                case R.id.imgbtn_back:
                    finish();
                    break;
                case R.id.layout_bottom_add_comment:
                    // The task that opens the comment entry is handed to the login check instead
                    // of being run here.
                    LoginThrottle.getInstance().checkLogin(this, new OpenCommentTask(this));
                    break;
            }
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true opts this screen into event bus delivery, which arrives in
        // onEventMainThread.
        return true;
    }

    @Override
    public void onEventMainThread(EventCenter event) {
        int eventCode = event.getEventCode();
        // Only code 45 triggers a refresh, and every other event code is ignored.
        if (eventCode == 45) {
            bgaLayout.beginRefreshing();
        }
    }
}
