// Stand-in for SwipeBackHelper's com.jude.swipbackhelper.SwipeBackPage: once attached, the activity's
// content follows a finger that starts at the left edge and moves right; let go past a third of the width
// (or flung right) the content slides out and the activity finishes, else it slides back.
package com.jude.swipbackhelper;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackPage {
    /**
     * The edge and close percents are fixed in this stub, whereas the library's SwipeBackPage lets
     * them be set with setSwipeEdgePercent and setClosePercent.
     */
    private static final float EDGE_PERCENT = 0.1f;
    private static final float CLOSE_PERCENT = 0.3f;

    final Activity activity;
    private boolean enabled = true;
    private SwipeBackLayout layout;

    SwipeBackPage(Activity activity) {
        this.activity = activity;
    }

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        enabled = enable;
        return this;
    }

    /** Puts the window's content into the layout that follows the swipe. */
    void attach() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (layout != null || decor.getChildCount() == 0) {
            return;
        }
        View content = decor.getChildAt(0);
        decor.removeView(content);
        layout = new SwipeBackLayout(activity);
        layout.addView(content);
        decor.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Draws no shadow or scrim behind the sliding content, unlike the library's swipe-back layout.
     */
    private class SwipeBackLayout extends FrameLayout {
        private final int touchSlop;
        private final int minFlingVelocity;
        private VelocityTracker velocityTracker;
        private float downX;
        private float downY;
        private boolean fromEdge;
        private boolean dragging;

        SwipeBackLayout(Context context) {
            super(context);
            ViewConfiguration configuration = ViewConfiguration.get(context);
            touchSlop = configuration.getScaledTouchSlop();
            minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 8;
        }

        private View content() {
            return getChildAt(0);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!enabled || content() == null) {
                return false;
            }
            track(ev);
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!enabled || content() == null) {
                return false;
            }
            track(ev);
            return fromEdge || dragging;
        }

        private void track(MotionEvent ev) {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(ev);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    fromEdge = downX <= getWidth() * EDGE_PERCENT;
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE: {
                    float dx = ev.getX() - downX;
                    float dy = Math.abs(ev.getY() - downY);
                    if (fromEdge && !dragging) {
                        if (dx > touchSlop && dx > dy) {
                            dragging = true;
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else if (dy > touchSlop) {
                            fromEdge = false;
                        }
                    }
                    if (dragging) {
                        content().setTranslationX(Math.max(0f, dx));
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        velocityTracker.computeCurrentVelocity(1000);
                        boolean close = ev.getActionMasked() == MotionEvent.ACTION_UP
                                && (content().getTranslationX() > getWidth() * CLOSE_PERCENT
                                || velocityTracker.getXVelocity() > minFlingVelocity);
                        settle(close);
                    }
                    fromEdge = false;
                    dragging = false;
                    velocityTracker.recycle();
                    velocityTracker = null;
                    break;
                default:
                    break;
            }
        }

        private void settle(boolean close) {
            if (close) {
                content().animate().translationX(getWidth()).setDuration(200).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    }
                }).start();
            } else {
                content().animate().translationX(0f).setDuration(200).start();
            }
        }
    }
}
