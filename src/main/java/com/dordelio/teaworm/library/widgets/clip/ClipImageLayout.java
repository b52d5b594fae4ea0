/*
 * Lets the user crop a square from a local image. The image sits in a matrix-scaled ImageView;
 * drags and pinches edit mMatrix, and after every change applyMatrix scales it up if needed and
 * moves it so the image always covers the square frame. dispatchDraw shades everything outside the
 * frame, and clip() maps the frame back through the inverse matrix to cut that square from the
 * decoded bitmap. Most methods use mBitmap, so they only run after setImageUrl has decoded one.
 */
package com.dordelio.teaworm.library.widgets.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dordelio.teaworm.library.utils.Logger;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 裁剪头像: 中间一个正方形取景框(左右留 horizontalPadding), 图片可拖动、双指缩放但始终盖满取景框,
 * clip() 返回取景框中的那块原图.
 */
public class ClipImageLayout extends RelativeLayout {

    /**
     * Limit on zoom, relative to the scale that just covers the frame.
     */
    private static final float MAX_SCALE_TIMES = 4f;

    private final ImageView mImageView;
    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final Paint mShadePaint = new Paint();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mBitmap;
    private int mHorizontalPadding;
    private float mLastX;
    private float mLastY;
    /**
     * Pointer count when the centroid was last anchored; a change re-anchors it so adding or
     * lifting a finger does not make the image jump.
     */
    private int mLastPointerCount;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 20 dp default, e.g. 60 px at density 3.
        mHorizontalPadding = (int) (20 * getResources().getDisplayMetrics().density);
        mImageView = new ImageView(context);
        // MATRIX scale type makes the ImageView draw with whatever mMatrix is set, so this class
        // alone controls position and scale.
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Semi-transparent black for the area outside the frame.
        mShadePaint.setColor(0xAA000000);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
        // Receives every touch event first, and only handles two-finger scaling; single-finger
        // panning is in onTouchEvent.
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentScale();
                float factor = detector.getScaleFactor();
                // Example: cover scale 0.5 gives a limit of 2.0; at a current 1.8, a factor of 1.5
                // would reach 2.7, so it is cut to 2.0 / 1.8, about 1.11.
                float maxScale = coverScale() * MAX_SCALE_TIMES;
                // Only zooming in is capped here; shrinking below the cover scale is undone by
                // applyMatrix.
                if (scale * factor > maxScale) {
                    factor = maxScale / scale;
                }
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    /**
     * 取景框左右到边缘的距离(px)
     */
    public void setHorizontalPadding(int horizontalPadding) {
        mHorizontalPadding = horizontalPadding;
        // The frame changes with the padding, so the image is re-fitted to the new frame.
        fitImage();
        invalidate();
    }

    /**
     * 要裁剪的图片(本地文件路径)
     */
    public void setImageUrl(String path) {
        // First pass reads only the size, so the sample size can be chosen before any pixels are
        // loaded.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        // Longest side allowed: twice the larger of the screen width and 1080, e.g. 2160 on a 1080
        // px wide screen.
        int maxSide = Math.max(getResources().getDisplayMetrics().widthPixels, 1080) * 2;
        options.inSampleSize = 1;
        // Halves until the longest side fits: a 4000 x 3000 image with a 2160 limit stops at 2,
        // giving about 2000 x 1500.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // When the file can't be read, mBitmap ends up null, so touches are ignored and clip()
        // returns null.
        mBitmap = decode(path, options);
        if (mBitmap == null) {
            return;
        }
        mImageView.setImageBitmap(mBitmap);
        fitImage();
    }

    /**
     * Opens the path as a file stream; a read failure, including a missing file, is logged and
     * gives null, and the stream is closed in every case.
     */
    private static Bitmap decode(String path, BitmapFactory.Options options) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            Logger.e("图片读取失败: " + path);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 取景框在本控件中的位置
     */
    final Rect getFrameRect() {
        // A square of the view width less both paddings, centred vertically: 1080 x 1920 with
        // padding 60 gives side 960 and the rect (60, 480, 1020, 1440).
        int side = getWidth() - 2 * mHorizontalPadding;
        int top = (getHeight() - side) / 2;
        return new Rect(mHorizontalPadding, top, mHorizontalPadding + side, top + side);
    }

    /**
     * 图片刚好盖满取景框时的缩放比例
     */
    final float coverScale() {
        Rect frame = getFrameRect();
        // The larger ratio makes both sides at least the frame size: a 960 frame and a 2000 x 1500
        // bitmap give max(0.48, 0.64) = 0.64, a 1280 x 960 image.
        return Math.max((float) frame.width() / mBitmap.getWidth(), (float) frame.height() / mBitmap.getHeight());
    }

    /**
     * Reading only MSCALE_X is enough because the matrix only ever gets equal x and y scales and
     * translations, never rotation.
     */
    final float currentScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * 图片缩放到盖满取景框并居中
     */
    final void fitImage() {
        // Before layout the width is 0 and the frame would have no size; onSizeChanged calls this
        // again once it is known.
        if (mBitmap == null || getWidth() == 0) {
            return;
        }
        Rect frame = getFrameRect();
        float scale = coverScale();
        mMatrix.setScale(scale, scale);
        // Shifts the scaled image so its centre is on the frame's centre.
        mMatrix.postTranslate(frame.exactCenterX() - mBitmap.getWidth() * scale / 2,
                frame.exactCenterY() - mBitmap.getHeight() * scale / 2);
        applyMatrix();
    }

    /**
     * 不让图片小于或离开取景框
     */
    final void applyMatrix() {
        // Restores the minimum scale; scaling about the origin can open gaps at the edges, which
        // the translation below closes.
        if (currentScale() < coverScale()) {
            float factor = coverScale() / currentScale();
            mMatrix.postScale(factor, factor);
        }
        Rect frame = getFrameRect();
        RectF image = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(image);
        float dx = 0;
        float dy = 0;
        // After the scale check the image is at least as large as the frame, so at most one edge
        // per axis can show a gap; e.g. image.left 100 against frame.left 60 gives dx = -40.
        if (image.left > frame.left) {
            dx = frame.left - image.left;
        } else if (image.right < frame.right) {
            dx = frame.right - image.right;
        }
        if (image.top > frame.top) {
            dy = frame.top - image.top;
        } else if (image.bottom < frame.bottom) {
            dy = frame.bottom - image.bottom;
        }
        mMatrix.postTranslate(dx, dy);
        mImageView.setImageMatrix(mMatrix);
    }

    /**
     * 裁剪: 取景框中的原图部分(正方形)
     */
    public Bitmap clip() {
        if (mBitmap == null) {
            return null;
        }
        // The inverse matrix maps the frame from view coordinates back to bitmap pixels.
        Matrix inverse = new Matrix();
        mMatrix.invert(inverse);
        RectF source = new RectF(getFrameRect());
        inverse.mapRect(source);
        // Rounding can make the mapped rect slightly non-square, so the smaller side is used, also
        // capped by the bitmap's shorter side.
        int size = Math.round(Math.min(source.width(), source.height()));
        size = Math.min(size, Math.min(mBitmap.getWidth(), mBitmap.getHeight()));
        // Keeps the square inside the bitmap: left stays between 0 and width - size, and top
        // likewise.
        int left = Math.max(0, Math.min(Math.round(source.left), mBitmap.getWidth() - size));
        int top = Math.max(0, Math.min(Math.round(source.top), mBitmap.getHeight() - size));
        return Bitmap.createBitmap(mBitmap, left, top, size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Re-fits whenever the view size changes, since the frame depends on it.
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a bitmap, returning false passes the touch to other views.
        if (mBitmap == null) {
            return false;
        }
        // Gets every event, so pinches work alongside the panning below.
        mScaleDetector.onTouchEvent(event);
        float x = 0;
        float y = 0;
        int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= count;
        y /= count;
        // Re-anchors the centroid at a new gesture or when fingers are added or lifted, so the
        // delta below measures only real movement.
        if (count != mLastPointerCount || event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastX = x;
            mLastY = y;
            mLastPointerCount = count;
        }
        // Pans by the movement of the centroid of all fingers, then clamps so the frame stays
        // covered.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            mMatrix.postTranslate(x - mLastX, y - mLastY);
            applyMatrix();
            mLastX = x;
            mLastY = y;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // Makes the next gesture re-anchor even if it starts with the same pointer count.
            mLastPointerCount = 0;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Rect frame = getFrameRect();
        // Four rectangles above, below, left and right of the frame shade everything except the
        // frame, drawn after the child image so they lie over it.
        canvas.drawRect(0, 0, getWidth(), frame.top, mShadePaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), mShadePaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, mShadePaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, mShadePaint);
        // Stroke outline marking the crop square.
        canvas.drawRect(frame, mBorderPaint);
    }
}
