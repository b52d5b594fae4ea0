/*
 * View that shows a large bitmap through BitmapManager and GestureManager: it forwards size
 * changes, drawing and touches to them, and detaching shuts down BitmapManager's background
 * thread.
 */
package com.dordelio.teaworm.library.ximageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 长图/大图查看: 图片分块按需解码显示, 可拖动、惯性滑动、双指缩放、双击缩放
 */
public class XImageView extends View {

    private static final int BIG_IMAGE_DELAY = 300;

    final BitmapManager mBM;
    private final GestureManager mGM;

    public XImageView(Context context) {
        this(context, null);
    }

    public XImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBM = new BitmapManager(this);
        mGM = new GestureManager(this, mBM);
        // Receives the long clicks that GestureManager triggers with performLongClick.
        setOnLongClickListener(new ImageViewLongClickListener(this));
    }

    public void setImage(Bitmap bitmap) {
        mBM.setBitmap(bitmap);
    }

    /**
     * 稍后把图片放大到铺满宽度, 从顶部开始看(长图)
     */
    public void setBigImageDelay() {
        // DoubleTapScaleRunnable runs 300 ms later on the UI thread.
        postDelayed(new DoubleTapScaleRunnable(this), BIG_IMAGE_DELAY);
    }

    void callPostInvalidate() {
        // Unlike invalidate, postInvalidate may be called from a non-UI thread, so background work
        // can request a redraw through it.
        postInvalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mBM.onViewSizeChanged(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mBM.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGM.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mBM.recycle();
    }
}
