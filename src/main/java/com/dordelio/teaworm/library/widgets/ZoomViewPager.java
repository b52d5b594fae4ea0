/*
 * A ViewPager that wraps both touch entry points in try/catch. An IllegalArgumentException from
 * the base ViewPager is printed, and the event is reported as not handled instead of propagating.
 */
package com.dordelio.teaworm.library.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 带有放大功能的ViewPager
 */
public class ZoomViewPager extends ViewPager {
    public ZoomViewPager(Context context) {
        super(context);
    }

    public ZoomViewPager(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            // important to catch this exception, view pager throws this
            ex.printStackTrace();
        }
        // Returning false tells the caller that this event was not consumed.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            // important to catch this exception, view pager throws this
            ex.printStackTrace();
        }
        // Returning false means the pager does not intercept, so the child view keeps receiving
        // the gesture.
        return false;
    }
}
