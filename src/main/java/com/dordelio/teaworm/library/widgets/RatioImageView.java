/*
 * ImageView that measures itself to the aspect ratio set by setOriginalSize, optionally capped by
 * setMaxSize, and falls back to normal ImageView measuring until both original sizes are positive.
 */
package com.dordelio.teaworm.library.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 按图片原始宽高比测量的 ImageView, 可限制最大宽高(0 表示不限)
 */
public class RatioImageView extends ImageView {

    private int mOriginalWidth;
    private int mOriginalHeight;
    private int mMaxWidth;
    private int mMaxHeight;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOriginalSize(int width, int height) {
        mOriginalWidth = width;
        mOriginalHeight = height;
        requestLayout();
    }

    public void setMaxSize(int maxWidth, int maxHeight) {
        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mOriginalWidth <= 0 || mOriginalHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The height spec is never read. Height always follows from the chosen width.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = mOriginalWidth;
        }
        if (mMaxWidth > 0) {
            width = Math.min(width, mMaxWidth);
        }
        // With an 800x600 original and 400 px available, height is 400 * 600 / 800 = 300, using
        // integer division.
        int height = width * mOriginalHeight / mOriginalWidth;
        // If the height cap is hit, width is recomputed to keep the ratio, for example a 200 px
        // cap gives width 200 * 800 / 600 = 266.
        if (mMaxHeight > 0 && height > mMaxHeight) {
            height = mMaxHeight;
            width = height * mOriginalWidth / mOriginalHeight;
        }
        setMeasuredDimension(width, height);
    }
}
