/*
 * Makes a frosted-glass background from the content of a root view. A pre-draw listener on the
 * root's view tree calls updateBlur before each frame: it draws the part of the root under this
 * view into a bitmap one-eighth of the size, blurs it, and keeps the result. draw() then scales
 * that bitmap back up behind the children. mIsCapturing stops this view from drawing itself while
 * the root is being captured.
 */
package com.dordelio.teaworm.library.widgets.blurView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 毛玻璃背景: 把根布局中位于本控件下面的内容缩小绘制、模糊后作为自己的背景, 每次重绘前更新
 */
public class BlurView extends FrameLayout {

    /**
     * 绘制前缩小的倍数, 越大越快越模糊
     */
    private static final float SCALE_FACTOR = 8f;

    /**
     * Set by setupWith; updateBlur does nothing while it is null.
     */
    private View mRootView;
    private StackBlur mBlurAlgorithm = new StackBlur(true);
    private float mBlurRadius = 8f;
    private Bitmap mBlurredBitmap;
    /**
     * True only while the root is drawing into the capture bitmap, so the pre-draw hook and draw()
     * skip the work that would otherwise recurse.
     */
    private boolean mIsCapturing;
    private final int[] mRootLocation = new int[2];
    private final int[] mLocation = new int[2];

    /**
     * Returning true never cancels the frame; a hidden view skips the blur work.
     */
    private final ViewTreeObserver.OnPreDrawListener mPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (!mIsCapturing && getVisibility() == VISIBLE) {
                updateBlur();
            }
            return true;
        }
    };

    public BlurView(Context context) {
        super(context);
        // Clears the will-not-draw flag so the overridden draw() runs for this layout.
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /**
     * @param rootView 被模糊的内容所在的根布局
     */
    public BlurView setupWith(View rootView) {
        // Moves the listener from any earlier root, so only one root drives updates.
        if (mRootView != null) {
            mRootView.getViewTreeObserver().removeOnPreDrawListener(mPreDrawListener);
        }
        mRootView = rootView;
        rootView.getViewTreeObserver().addOnPreDrawListener(mPreDrawListener);
        return this;
    }

    public BlurView blurAlgorithm(StackBlur algorithm) {
        mBlurAlgorithm = algorithm;
        return this;
    }

    public BlurView blurRadius(float radius) {
        mBlurRadius = radius;
        return this;
    }

    final void updateBlur() {
        // Scaled size, rounded up so the bitmap covers the whole view: a 300 x 100 view gives a 38
        // x 13 bitmap.
        int width = (int) Math.ceil(getWidth() / SCALE_FACTOR);
        int height = (int) Math.ceil(getHeight() / SCALE_FACTOR);
        if (mRootView == null || width <= 0 || height <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        mRootView.getLocationOnScreen(mRootLocation);
        getLocationOnScreen(mLocation);
        // Scaling first means the translation below is in full-size pixels.
        canvas.scale(1 / SCALE_FACTOR, 1 / SCALE_FACTOR);
        // Shifts the root so the point at this view's screen position lands at the bitmap origin;
        // e.g. root at (0, 0) and this view at (0, 600) translates by -600.
        canvas.translate(mRootLocation[0] - mLocation[0], mRootLocation[1] - mLocation[1]);
        // The root's draw reaches this view's draw(), which returns early while the flag is set;
        // the finally block clears it even if drawing throws.
        mIsCapturing = true;
        try {
            mRootView.draw(canvas);
        } finally {
            mIsCapturing = false;
        }
        // With the default StackBlur(true), the newly made mutable bitmap is blurred in place
        // rather than copied.
        mBlurredBitmap = mBlurAlgorithm.blur(bitmap, mBlurRadius);
    }

    @Override
    public void draw(Canvas canvas) {
        if (mIsCapturing) {
            // 截取背景时不画自己
            return;
        }
        // Scaling by the same factor stretches the small blurred bitmap back over the full view.
        if (mBlurredBitmap != null) {
            canvas.save();
            canvas.scale(SCALE_FACTOR, SCALE_FACTOR);
            canvas.drawBitmap(mBlurredBitmap, 0, 0, null);
            canvas.restore();
        }
        // The children are drawn after, on top of the blurred background.
        super.draw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener is on the root's observer, not this view's, so it must be removed here.
        if (mRootView != null) {
            mRootView.getViewTreeObserver().removeOnPreDrawListener(mPreDrawListener);
        }
    }
}
