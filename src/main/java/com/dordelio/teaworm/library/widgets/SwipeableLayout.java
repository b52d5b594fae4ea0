/*
 * Lets the user drag this layout upward, closing it when the drag goes far enough.
 * onInterceptTouchEvent watches each gesture and takes it over only once the finger has moved up
 * more than the touch slop and more than sideways; onTouchEvent then moves the layout with the
 * finger and decides on release. Both methods share the down position and the dragging flag.
 */
package com.dordelio.teaworm.library.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可上滑关闭的布局: 竖直向上拖动时跟随手指, 松手时超过自身高度的三分之一则隐藏(GONE), 否则复位.
 * 水平滑动留给子控件(如 ViewPager).
 */
public class SwipeableLayout extends FrameLayout {

    /**
     * Minimum travel before a move counts as a drag, taken from the system configuration so it
     * scales with density.
     */
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * Set once a gesture turns into an upward drag; while true, intercept returns true and the
     * rest of the gesture goes to onTouchEvent.
     */
    private boolean mDragging;

    public SwipeableLayout(Context context) {
        this(context, null);
    }

    public SwipeableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because setTranslationY moves this view, which
                // would shift coordinates measured inside it.
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getRawX() - mDownX);
                // Positive when the finger has moved up, since screen y grows downward.
                float dy = mDownY - ev.getRawY();
                // A drag must be both past the slop and more vertical than horizontal, so sideways
                // swipes stay with the children.
                if (dy > mTouchSlop && dy > dx) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        // Returning false on down and on small moves lets children receive those events.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            // Reached when no child took the down event; the start position is stored so the
            // translation is measured from here.
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // min(0, ...) lets the layout follow the finger only upward; moving below the
                // start position pins it at 0.
                setTranslationY(Math.min(0, ev.getRawY() - mDownY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // Closes if dragged more than a third of its height: for a 900 px layout, a drag
                // of 350 px gives 350 > 300, so it becomes GONE.
                if (-getTranslationY() > getHeight() / 3f) {
                    setVisibility(GONE);
                }
                // The translation is reset in both outcomes, so a layout made visible again
                // appears at its normal position.
                setTranslationY(0);
                return true;
            default:
                return true;
        }
    }
}
