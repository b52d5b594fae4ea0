/*
 * Vertical container that wraps exactly one content view and adds a hidden header above it and a
 * footer below it, taken from a BGANormalRefreshViewHolder. A drag down while the content is at
 * its top is intercepted and moves the header in through its negative top margin. Releasing past
 * the header height starts a refresh. Scroll listeners on the content call checkLoadMore, which
 * shows the footer once the content is scrolled to its end. Both actions are reported to the
 * delegate, and the caller ends them with endRefreshing or endLoadingMore. mRefreshState and
 * mIsLoadingMore are checked so that only one of the two runs at a time.
 */
package com.dordelio.teaworm.library.widgets.BAG;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

/**
 * 下拉刷新、上拉加载更多的布局. 在布局文件中包裹一个内容控件(RecyclerView、ListView、ScrollView、WebView...):
 * 内容在顶部时下拉并松手 -> 刷新; 内容滑到底部 -> 加载更多. 两者都回调给 {@link BGARefreshLayoutDelegate}.
 */
public class BGARefreshLayout extends LinearLayout {

    /**
     * 下拉距离与手指移动距离的比
     */
    private static final float PULL_RATIO = 1.8f;

    /**
     * Pull states move IDLE -> PULL_DOWN -> RELEASE_REFRESH (and back to PULL_DOWN) during a drag,
     * then go to REFRESHING or IDLE on release.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_RELEASE_REFRESH = 2;
    private static final int STATE_REFRESHING = 3;

    private BGANormalRefreshViewHolder mRefreshViewHolder;
    private BGARefreshLayoutDelegate mDelegate;
    private View mContentView;
    private View mHeaderView;
    private View mFooterView;
    private int mHeaderHeight;

    private int mRefreshState = STATE_IDLE;
    private boolean mIsLoadingMore = false;
    /**
     * 没有更多数据时禁止加载更多, releaseLoadMore() 后恢复
     */
    private boolean mIsLoadMoreForbidden = false;
    private boolean mIsShowLoadingMoreView = true;
    /**
     * 是否允许下拉超过头部的高度
     */
    private boolean mItemTopMoreHeight = true;

    /**
     * A drag must pass this system distance before it counts as a pull, so small taps and jitters
     * still reach the content.
     */
    private final int mTouchSlop;
    private float mDownY;
    private boolean mIsPulling = false;

    /**
     * Load-more is checked when scrolling settles and on every downward scroll step, and
     * checkLoadMore itself rejects positions that are not at the end.
     */
    private final RecyclerView.OnScrollListener mRecyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                checkLoadMore();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                checkLoadMore();
            }
        }
    };

    /**
     * onScroll fires often, including on layout, so checkLoadMore's guards carry the whole
     * decision for list views.
     */
    private final AbsListView.OnScrollListener mListScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollState == SCROLL_STATE_IDLE) {
                checkLoadMore();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            checkLoadMore();
        }
    };

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs before any header or footer is added, so the only child must be the content, and
        // zero or several children throw.
        if (getChildCount() != 1) {
            throw new IllegalStateException("BGARefreshLayout must have exactly one content view");
        }
        mContentView = getChildAt(0);
        // Height 0 with weight 1 makes the content take all space left over by the header and
        // footer in this vertical layout.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
        mContentView.setLayoutParams(params);
        if (mContentView instanceof RecyclerView) {
            ((RecyclerView) mContentView).addOnScrollListener(mRecyclerScrollListener);
        } else if (mContentView instanceof AbsListView) {
            ((AbsListView) mContentView).setOnScrollListener(mListScrollListener);
        } else {
            // Any other view gets a scroll-change listener that checks only when scrollY grows,
            // that is, on scrolls toward the bottom.
            mContentView.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY > oldScrollY) {
                        checkLoadMore();
                    }
                }
            });
        }
        // The holder may be set before inflation finishes, in which case the state views are added
        // here, once the content exists.
        if (mRefreshViewHolder != null) {
            addStateViews();
        }
    }

    /**
     * Either order works: set before inflation, the views are added in onFinishInflate, and set
     * again later, the old header and footer are removed first.
     */
    public void setRefreshViewHolder(BGANormalRefreshViewHolder refreshViewHolder) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
            removeView(mFooterView);
        }
        mRefreshViewHolder = refreshViewHolder;
        if (mContentView != null) {
            addStateViews();
        }
    }

    public BGANormalRefreshViewHolder getmRefreshViewHolder() {
        return mRefreshViewHolder;
    }

    /**
     * Header is inserted at index 0 above the content, and the footer is appended after it, giving
     * header, content, footer.
     */
    private void addStateViews() {
        mHeaderView = mRefreshViewHolder.getRefreshHeaderView();
        // An UNSPECIFIED measure gives the header's natural height before layout, which becomes
        // the pull distance needed to trigger a refresh.
        mHeaderView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mHeaderHeight = mHeaderView.getMeasuredHeight();
        LayoutParams headerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A negative top margin equal to its height pushes the header fully above the visible
        // area, and setHeaderOffset adjusts this margin.
        headerParams.topMargin = -mHeaderHeight;
        addView(mHeaderView, 0, headerParams);

        mFooterView = mRefreshViewHolder.getLoadMoreFooterView();
        // The footer stays GONE, taking no space, until checkLoadMore shows it.
        mFooterView.setVisibility(GONE);
        addView(mFooterView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * 加载更多时是否显示底部的加载视图
     */
    public void setIsShowLoadingMoreView(boolean isShowLoadingMoreView) {
        mIsShowLoadingMoreView = isShowLoadingMoreView;
        if (!isShowLoadingMoreView && mFooterView != null) {
            mFooterView.setVisibility(GONE);
        }
    }

    /**
     * 是否允许下拉距离超过头部高度; false 时头部完全露出后不再下移
     */
    public void setItemTopMoreHeight(boolean itemTopMoreHeight) {
        mItemTopMoreHeight = itemTopMoreHeight;
    }

    public boolean isRefreshing() {
        return mRefreshState == STATE_REFRESHING;
    }

    /**
     * 显示刷新头部并回调代理开始刷新
     */
    public void beginRefreshing() {
        // Ignored while already refreshing, while loading more or with no holder, so a refresh and
        // a load-more never overlap.
        if (mRefreshState == STATE_REFRESHING || mRefreshViewHolder == null || mIsLoadingMore) {
            return;
        }
        changeToRefreshing();
    }

    public void endRefreshing() {
        if (mRefreshState == STATE_IDLE) {
            return;
        }
        // Any non-idle state, including a pull in progress, is reset, and the header is hidden
        // again.
        mRefreshState = STATE_IDLE;
        setHeaderOffset(0);
        mRefreshViewHolder.changeToIdle();
    }

    public void endLoadingMore() {
        if (!mIsLoadingMore) {
            return;
        }
        mIsLoadingMore = false;
        mFooterView.setVisibility(GONE);
        mRefreshViewHolder.onEndLoadingMore();
    }

    /**
     * 没有更多数据: 停止并禁止加载更多
     */
    public void forbidLoadMore() {
        // Ends a running load-more first, then sets the flag that makes checkLoadMore return early
        // until releaseLoadMore().
        endLoadingMore();
        mIsLoadMoreForbidden = true;
    }

    /**
     * 允许再次加载更多(刷新后)
     */
    public void releaseLoadMore() {
        mIsLoadMoreForbidden = false;
    }

    /**
     * Drops the delegate and detaches the scroll listener that onFinishInflate attached, matching
     * the content type.
     */
    public void bgaDestory() {
        mDelegate = null;
        if (mContentView instanceof RecyclerView) {
            ((RecyclerView) mContentView).removeOnScrollListener(mRecyclerScrollListener);
        } else if (mContentView instanceof AbsListView) {
            ((AbsListView) mContentView).setOnScrollListener(null);
        } else if (mContentView != null) {
            mContentView.setOnScrollChangeListener(null);
        }
    }

    /**
     * Shared by beginRefreshing and a release past the threshold. The header is set to exactly its
     * height, so an over-pulled header snaps back to fully shown.
     */
    private void changeToRefreshing() {
        mRefreshState = STATE_REFRESHING;
        setHeaderOffset(mHeaderHeight);
        mRefreshViewHolder.changeToRefreshing();
        if (mDelegate != null) {
            mDelegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    /**
     * 内容滑到底部时开始加载更多
     */
    final void checkLoadMore() {
        // Load-more starts only when idle, not already loading, not forbidden, with a delegate,
        // and with loading more enabled in the holder.
        if (mIsLoadingMore || mIsLoadMoreForbidden || mRefreshState != STATE_IDLE || mDelegate == null
                || mRefreshViewHolder == null || !mRefreshViewHolder.isLoadingMoreEnabled()) {
            return;
        }
        // 已经滑动过(内容超过一屏)且不能再向下滑
        if (mContentView.canScrollVertically(1) || !mContentView.canScrollVertically(-1)) {
            return;
        }
        // The flag is set before the delegate runs, so scroll callbacks during the delegate call
        // cannot start a second load.
        mIsLoadingMore = true;
        if (mIsShowLoadingMoreView) {
            mFooterView.setVisibility(VISIBLE);
        }
        mRefreshViewHolder.changeToLoadingMore();
        // A false return means the delegate started nothing, so the footer is hidden and the
        // animation stopped at once.
        if (!mDelegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            endLoadingMore();
        }
    }

    /**
     * 头部露出的高度
     */
    private void setHeaderOffset(int offset) {
        // Offset 0 gives margin -height (hidden), and offset = height gives margin 0 (fully
        // shown). Larger offsets push the header and content further down.
        LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
        params.topMargin = offset - mHeaderHeight;
        mHeaderView.setLayoutParams(params);
    }

    /**
     * A pull may start only when idle, not loading more, refresh enabled, and the content cannot
     * scroll up any further, meaning it is at its top.
     */
    private boolean canPullDown() {
        return mRefreshViewHolder != null && mRefreshViewHolder.isRefreshEnable() && mContentView != null
                && mRefreshState == STATE_IDLE && !mIsLoadingMore && !mContentView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mIsPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move beyond the touch slop starts a pull, and upward drags or
                // drags on scrolled content are left to the child.
                if (!mIsPulling && ev.getY() - mDownY > mTouchSlop && canPullDown()) {
                    mIsPulling = true;
                    // Resetting the start point here means the slop distance is not counted in the
                    // header offset.
                    mDownY = ev.getY();
                    mRefreshState = STATE_PULL_DOWN;
                    mRefreshViewHolder.changeToPullDown();
                }
                break;
            default:
                break;
        }
        // Once true, the rest of the gesture goes to this layout's onTouchEvent instead of the
        // content.
        return mIsPulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mIsPulling) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                // Finger distance is divided by 1.8, for example a 162 px drag with a 90 px header
                // gives offset 90, which reaches the release threshold. Upward drags below the
                // start clamp to 0.
                int offset = (int) (Math.max(0, ev.getY() - mDownY) / PULL_RATIO);
                if (!mItemTopMoreHeight) {
                    offset = Math.min(offset, mHeaderHeight);
                }
                setHeaderOffset(offset);
                // Crossing the header height switches the label in each direction, and the state
                // checks keep the holder from being told the same state repeatedly.
                if (offset >= mHeaderHeight && mRefreshState == STATE_PULL_DOWN) {
                    mRefreshState = STATE_RELEASE_REFRESH;
                    mRefreshViewHolder.changeToReleaseRefresh();
                } else if (offset < mHeaderHeight && mRefreshState == STATE_RELEASE_REFRESH) {
                    mRefreshState = STATE_PULL_DOWN;
                    mRefreshViewHolder.changeToPullDown();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsPulling = false;
                // Only ACTION_UP in the release state refreshes, and a cancel or a release short
                // of the threshold hides the header and returns to idle.
                if (mRefreshState == STATE_RELEASE_REFRESH && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    changeToRefreshing();
                } else {
                    mRefreshState = STATE_IDLE;
                    setHeaderOffset(0);
                    mRefreshViewHolder.changeToIdle();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Implemented by the screen that owns the layout, which must later call endRefreshing or
     * endLoadingMore to return the layout to idle.
     */
    public interface BGARefreshLayoutDelegate {
        /**
         * 开始刷新
         */
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /**
         * 开始加载更多. 返回 false 表示没有在加载(立即结束加载更多)
         */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }
}
