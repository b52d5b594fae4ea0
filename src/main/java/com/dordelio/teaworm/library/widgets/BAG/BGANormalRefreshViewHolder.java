/*
 * Builds and caches a header row and a footer row, each a looping three-frame loading animation
 * beside a gray status label, then changes their text and animation when BGARefreshLayout reports
 * a new state. The layout fetches the two views once through getRefreshHeaderView and
 * getLoadMoreFooterView, and reads the two flags to decide whether pulling and loading more may
 * start. The header-state methods dereference fields that only getRefreshHeaderView fills, and the
 * footer methods need getLoadMoreFooterView, so the views must be fetched before any state change.
 */
package com.dordelio.teaworm.library.widgets.BAG;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordelio.teaworm.library.R;

/**
 * 下拉刷新的头部与上拉加载更多的尾部: 由 BGARefreshLayout 按状态切换文字与加载动画
 */
public class BGANormalRefreshViewHolder {

    /**
     * REFRESHING_TEXT is shown while refreshing, and LOADING_MORE_TEXT is set only once, when the
     * footer is built, because no footer method changes its text.
     */
    static final String PULL_DOWN_TEXT = "下拉刷新";
    static final String RELEASE_TEXT = "释放更新";
    static final String REFRESHING_TEXT = "加载中...";
    static final String LOADING_MORE_TEXT = "加载中...";

    private final Context mContext;
    /**
     * 是否可以上拉加载更多
     */
    private final boolean mIsLoadingMoreEnabled;
    /**
     * 是否可以下拉刷新
     */
    private boolean mIsRefreshEnable = true;

    private LinearLayout mHeaderView;
    private TextView mHeaderStatusTv;
    private AnimationDrawable mHeaderAnim;
    private LinearLayout mFooterView;
    private AnimationDrawable mFooterAnim;

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    /**
     * Only canPullDown in BGARefreshLayout reads this flag, so turning it off blocks the pull
     * gesture but not beginRefreshing().
     */
    public void setmIsRefreshEnable(boolean isRefreshEnable) {
        mIsRefreshEnable = isRefreshEnable;
    }

    boolean isRefreshEnable() {
        return mIsRefreshEnable;
    }

    boolean isLoadingMoreEnabled() {
        return mIsLoadingMoreEnabled;
    }

    /**
     * Built on first call and then returned from the cache, so the animation and label fields stay
     * bound to the view the layout added.
     */
    View getRefreshHeaderView() {
        if (mHeaderView == null) {
            mHeaderView = newStateView();
            // The casts rely on newStateView adding the ImageView at index 0 and the TextView at
            // index 1.
            mHeaderAnim = (AnimationDrawable) ((ImageView) mHeaderView.getChildAt(0)).getDrawable();
            mHeaderStatusTv = (TextView) mHeaderView.getChildAt(1);
            mHeaderStatusTv.setText(PULL_DOWN_TEXT);
        }
        return mHeaderView;
    }

    View getLoadMoreFooterView() {
        if (mFooterView == null) {
            mFooterView = newStateView();
            mFooterAnim = (AnimationDrawable) ((ImageView) mFooterView.getChildAt(0)).getDrawable();
            ((TextView) mFooterView.getChildAt(1)).setText(LOADING_MORE_TEXT);
        }
        return mFooterView;
    }

    private LinearLayout newStateView() {
        // dp(12) on a density 2.75 screen gives (int)(33 + 0.5) = 33 px of vertical padding.
        int padding = dp(12);
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(0, padding, 0, padding);

        // Three frames at 100 ms each make a 300 ms cycle, and setOneShot(false) keeps it
        // repeating until stop() is called.
        AnimationDrawable anim = new AnimationDrawable();
        anim.addFrame(mContext.getResources().getDrawable(R.mipmap.bga_refresh_loading01), 100);
        anim.addFrame(mContext.getResources().getDrawable(R.mipmap.bga_refresh_loading02), 100);
        anim.addFrame(mContext.getResources().getDrawable(R.mipmap.bga_refresh_loading03), 100);
        anim.setOneShot(false);
        ImageView image = new ImageView(mContext);
        image.setImageDrawable(anim);
        layout.addView(image, new LinearLayout.LayoutParams(dp(20), dp(20)));

        TextView status = new TextView(mContext);
        status.setTextColor(Color.GRAY);
        status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        status.setPadding(dp(8), 0, 0, 0);
        layout.addView(status, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private int dp(int value) {
        // Adding 0.5 before truncating rounds to the nearest pixel, for example 20 dp at density
        // 1.5 is (int)(30.5) = 30.
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The header animation is stopped here because changeToRefreshing started it.
     */
    void changeToIdle() {
        mHeaderStatusTv.setText(PULL_DOWN_TEXT);
        mHeaderAnim.stop();
    }

    void changeToPullDown() {
        mHeaderStatusTv.setText(PULL_DOWN_TEXT);
    }

    void changeToReleaseRefresh() {
        mHeaderStatusTv.setText(RELEASE_TEXT);
    }

    void changeToRefreshing() {
        mHeaderStatusTv.setText(REFRESHING_TEXT);
        mHeaderAnim.start();
    }

    void changeToLoadingMore() {
        mFooterAnim.start();
    }

    void onEndLoadingMore() {
        mFooterAnim.stop();
    }
}
