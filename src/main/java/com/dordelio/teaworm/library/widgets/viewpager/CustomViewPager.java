/*
 * ViewPager whose swipe paging can be turned off: while mScrollable is false, interception and
 * touch handling both return false without calling the base class, and setCurrentItem still
 * changes the page.
 */
package com.dordelio.teaworm.library.widgets.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以禁止手势滑动翻页的 ViewPager (setCurrentItem 仍然可以切换)
 */
public class CustomViewPager extends ViewPager {

    private boolean mScrollable = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        mScrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because of the short-circuit, a disabled pager never intercepts, so its children keep
        // receiving the touches.
        return mScrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mScrollable && super.onTouchEvent(ev);
    }
}
