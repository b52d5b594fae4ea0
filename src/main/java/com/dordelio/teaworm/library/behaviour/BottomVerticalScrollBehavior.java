/*
 * CoordinatorLayout behavior that slides its view off the bottom when a nested vertical scroll
 * moves the content up, and back when it moves down. An optional extra view moves by the same
 * offset. While the attached refresh layout is refreshing, the view is always shown. mHidden makes
 * repeated scroll events in the same direction start the animation only once.
 */
package com.dordelio.teaworm.library.behaviour;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.dordelio.teaworm.library.widgets.BAG.BGARefreshLayout;

/**
 * 底部栏随列表滑动隐藏/显示: 内容向上滚动时滑出屏幕底部, 向下滚动时滑回.
 * 可带一个跟随底部栏移动的按钮(setScrollView); 设置了刷新布局时, 刷新中底部栏保持显示.
 */
public class BottomVerticalScrollBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    private static final int ANIM_DURATION = 200;

    private View mScrollView;
    private BGARefreshLayout mRefreshLayout;
    /**
     * Shared by hide and show, so a stream of same-direction scroll events animates only on the
     * first event.
     */
    private boolean mHidden = false;

    public BottomVerticalScrollBehavior() {
    }

    public BottomVerticalScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 跟随底部栏一起隐藏/显示的控件
     */
    public void setScrollView(View scrollView) {
        mScrollView = scrollView;
    }

    public void setBGARefreshLayout(BGARefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild,
                                       View target, int nestedScrollAxes) {
        // Only vertical nested scrolls are followed, so horizontal scrolling never moves the bar.
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy,
                                  int[] consumed) {
        // The refreshing check comes first, so an upward scroll during a refresh still shows the
        // bar instead of hiding it.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            show(child);
        } else if (dy > 0) {
            hide(child);
        } else if (dy < 0) {
            show(child);
        }
    }

    private void hide(V child) {
        if (!mHidden) {
            mHidden = true;
            // Translating by the child's own height moves it fully below its resting position. A
            // 56-pixel bar moves down 56 pixels.
            translate(child, child.getHeight());
        }
    }

    private void show(V child) {
        if (mHidden) {
            mHidden = false;
            translate(child, 0);
        }
    }

    private void translate(V child, float translationY) {
        child.animate().translationY(translationY).setDuration(ANIM_DURATION).start();
        if (mScrollView != null) {
            // The companion view moves by the bar's offset, not by its own height, so the two stay
            // aligned.
            mScrollView.animate().translationY(translationY).setDuration(ANIM_DURATION).start();
        }
    }
}
