/*
 * Turns touches on XImageView into BitmapManager calls. Each event goes to the scale detector
 * first; the gesture detector only sees events while no pinch is in progress, so drags and taps
 * don't fire mid-pinch. Drags move the image, flings run a linearly decelerating ValueAnimator,
 * double taps animate a zoom, and single taps and long presses go to the view's click handlers. A
 * new touch-down cancels any running fling.
 */
package com.dordelio.teaworm.library.ximageview;

import android.animation.ValueAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.LinearInterpolator;

/**
 * XImageView 的手势: 拖动、惯性滑动、双指缩放、双击缩放、单击与长按
 */
class GestureManager {

    /**
     * 惯性滑动的减速度(dp/s²)
     */
    private static final float DECELERATION_DP = 2000f;
    private static final int DOUBLE_TAP_DURATION = 300;

    final BitmapManager mBM;
    private final XImageView mView;
    private final GestureDetector mDetector;
    private final ScaleGestureDetector mScaleDetector;
    private final float mDeceleration;
    private ValueAnimator mFlingAnimator;

    GestureManager(final XImageView view, BitmapManager bm) {
        mView = view;
        mBM = bm;
        // Deceleration in px/s²: at density 3 it is 6000, so a 3000 px/s fling stops after 0.5 s.
        mDeceleration = DECELERATION_DP * view.getResources().getDisplayMetrics().density;
        mDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                stopFling();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scroll distances point against the finger's movement, so negating them moves the
                // image with the finger.
                mBM.move((int) -distanceX, (int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                fling(velocityX, velocityY);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                mBM.doubleTapScale((int) e.getX(), (int) e.getY(), true, DOUBLE_TAP_DURATION);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return mView.performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                mView.performLongClick();
            }
        });
        mScaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mBM.scale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) {
            mDetector.onTouchEvent(event);
        }
        // Always consumes the event so the view keeps getting the rest of the gesture.
        return true;
    }

    /**
     * 以速度 velocity 开始匀减速滑动能滑出的距离
     */
    double getSplineFlingDistance(float velocity) {
        // v²/(2a): 3000 px/s at 6000 px/s² gives 750 px.
        return velocity * velocity / (2 * mDeceleration);
    }

    /**
     * 匀减速滑动: 动画值从 1 线性降到 0, 剩余速度为 v*value, 已滑距离为 D(v) - D(v*value)
     */
    private void fling(float velocityX, float velocityY) {
        stopFling();
        // The faster axis sets the duration, so both axes stop together; the listener gets each
        // axis's speed and its negated sign.
        float speed = Math.max(Math.abs(velocityX), Math.abs(velocityY));
        if (speed == 0) {
            return;
        }
        mFlingAnimator = ValueAnimator.ofFloat(1f, 0f);
        mFlingAnimator.setInterpolator(new LinearInterpolator());
        // Duration is speed divided by deceleration: 3000 px/s at 6000 px/s² lasts 500 ms.
        mFlingAnimator.setDuration((long) (speed / mDeceleration * 1000));
        mFlingAnimator.addUpdateListener(new FlingAnimationListener(this, Math.abs(velocityX), -Math.signum(velocityX),
                Math.abs(velocityY), -Math.signum(velocityY)));
        mFlingAnimator.start();
    }

    private void stopFling() {
        if (mFlingAnimator != null) {
            mFlingAnimator.cancel();
            mFlingAnimator = null;
        }
    }
}
