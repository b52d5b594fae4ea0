/*
 * Draws a filled horizontal line under each item of a vertical RecyclerView except the last, with
 * thickness, color and side margins set through Builder. getItemOffsets reserves mSize px below
 * each item that is not last, and onDraw paints into that gap, so both rely on the same isLastItem
 * test. VerticalDividerItemDecoration uses that test as well.
 */
package com.dordelio.teaworm.library.widgets.recyclerviewdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖直列表的分割线: 每项下方一条横线(最后一项除外), 可设左右边距
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSize;
    private final int mLeftMargin;
    private final int mRightMargin;
    private final Paint mPaint = new Paint();

    HorizontalDividerItemDecoration(Builder builder) {
        mSize = builder.size;
        mLeftMargin = builder.leftMargin;
        mRightMargin = builder.rightMargin;
        mPaint.setColor(builder.color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * A child with no adapter position (NO_POSITION) counts as last, so it gets neither a gap nor
     * a line. Requires parent to have an adapter.
     */
    static boolean isLastItem(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        return position == RecyclerView.NO_POSITION || position == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isLastItem(view, parent) ? 0 : mSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Every line spans the parent's padded width minus the two margins, e.g. width 1080, no
        // padding and margins 16/16 gives x 16 to 1064.
        int left = parent.getPaddingLeft() + mLeftMargin;
        int right = parent.getWidth() - parent.getPaddingRight() - mRightMargin;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLastItem(child, parent)) {
                continue;
            }
            // Adding translationY keeps the line under the item while it animates; bottom 100 with
            // mSize 2 draws y 100 to 102, which is exactly the reserved gap.
            int top = child.getBottom() + (int) child.getTranslationY();
            c.drawRect(left, top, right, top + mSize, mPaint);
        }
    }

    public static class Builder {
        /**
         * Defaults when the setters are not called: 1 px, light gray, no margins.
         */
        int size = 1;
        int color = 0xFFDDDDDD;
        int leftMargin;
        int rightMargin;

        public Builder(Context context) {
        }

        /**
         * 分割线高度(px)
         */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /**
         * 左右边距(px)
         */
        public Builder margin(int leftMargin, int rightMargin) {
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
