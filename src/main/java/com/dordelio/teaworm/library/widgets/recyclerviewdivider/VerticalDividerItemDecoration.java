/*
 * Draws a filled vertical line to the right of each item of a horizontal RecyclerView except the
 * last, reusing HorizontalDividerItemDecoration.isLastItem. getItemOffsets reserves mSize px on
 * the right of each item that is not last, and onDraw fills that gap over the parent's padded
 * height.
 */
package com.dordelio.teaworm.library.widgets.recyclerviewdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 横向列表的分割线: 每项右侧一条竖线(最后一项除外)
 */
public class VerticalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSize;
    private final Paint mPaint = new Paint();

    VerticalDividerItemDecoration(Builder builder) {
        mSize = builder.size;
        mPaint.setColor(builder.color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the right offset is set; the last item and children without an adapter position get
        // no gap.
        outRect.set(0, 0, HorizontalDividerItemDecoration.isLastItem(view, parent) ? 0 : mSize, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (HorizontalDividerItemDecoration.isLastItem(child, parent)) {
                continue;
            }
            // translationX keeps the line beside the item while it animates; right edge 300 with
            // mSize 1 draws x 300 to 301.
            int left = child.getRight() + (int) child.getTranslationX();
            c.drawRect(left, top, left + mSize, bottom, mPaint);
        }
    }

    public static class Builder {
        /**
         * Defaults when the setters are not called: 1 px, light gray.
         */
        int size = 1;
        int color = 0xFFDDDDDD;

        public Builder(Context context) {
        }

        /**
         * 分割线宽度(px)
         */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
