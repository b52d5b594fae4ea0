/*
 * RelativeLayout that draws plain text around its child views, filling every horizontal gap the
 * children leave on each text line. onLayout first places the children, then layoutText breaks the
 * text into segments and records each one's x and baseline in two parallel lists, which onDraw
 * replays. The bottom of the laid-out text feeds back into onMeasure, and a layout that changes it
 * posts another measure pass.
 */
package com.dordelio.teaworm.library.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 图文混排: 文字绕开子控件(图片等)排版, 一行中被子控件隔开的每段空白都填上文字
 */
public class MixtureTextView extends RelativeLayout {

    /**
     * Converted to a String in layoutText, so any spans in the CharSequence are not drawn.
     */
    private CharSequence mText = "";
    private final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 排好的每一段文字: 内容与位置
     */
    private final List<String> mSegments = new ArrayList<>();
    /**
     * Parallel to mSegments: entry i is {x, baseline} for segment i.
     */
    private final List<float[]> mPositions = new ArrayList<>();
    /**
     * Bottom of the last text line plus bottom padding, computed by layoutText and read by the
     * next onMeasure.
     */
    private int mTextBottom;

    public MixtureTextView(Context context) {
        this(context, null);
    }

    public MixtureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default, and without this the text would never be painted.
        setWillNotDraw(false);
        // Indices 0 and 1 below follow this array's order: textSize, falling back to 14sp, and
        // textColor, falling back to dark gray.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize, android.R.attr.textColor});
        mPaint.setTextSize(a.getDimensionPixelSize(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics())));
        mPaint.setColor(a.getColor(1, Color.DKGRAY));
        a.recycle();
    }

    public void setText(CharSequence text) {
        mText = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An EXACTLY height is kept. Otherwise the view grows to fit the text from the last
        // layout, which is 0 before the first layout.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && mTextBottom > getMeasuredHeight()) {
            setMeasuredDimension(getMeasuredWidth(), mTextBottom);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int oldBottom = mTextBottom;
        layoutText();
        // The measure used the old text bottom, so a change that outgrows the height or shrinks a
        // previously grown view asks for a new pass after this one. The loop stops once the bottom
        // no longer changes.
        if (mTextBottom != oldBottom && (mTextBottom > getHeight() || oldBottom >= getHeight())) {
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    /**
     * 逐行排版: 每行找出与该行相交的子控件, 按左边排序后把其间的空白依次填满
     */
    final void layoutText() {
        mSegments.clear();
        mPositions.clear();
        List<Rect> childRects = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                childRects.add(new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom()));
            }
        }
        String text = mText.toString();
        float lineHeight = mPaint.getFontSpacing();
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        int index = 0;
        // A zero width, such as before the first layout, lays out nothing.
        while (index < text.length() && right > left) {
            float bottom = top + lineHeight;
            List<Rect> blocking = new ArrayList<>();
            for (Rect rect : childRects) {
                if (rect.top < bottom && rect.bottom > top) {
                    blocking.add(rect);
                }
            }
            Collections.sort(blocking, new RectLeftComparator(this));
            // A zero-width rectangle at the right edge marks the end of the last gap, so the space
            // after the last child is filled too.
            blocking.add(new Rect(right, (int) top, right, (int) bottom));
            float baseline = top - mPaint.ascent();
            int x = left;
            for (Rect rect : blocking) {
                int end = Math.min(rect.left, right);
                if (end > x && index < text.length()) {
                    int lineEnd = text.indexOf('\n', index);
                    if (lineEnd < 0) {
                        lineEnd = text.length();
                    }
                    // breakText is limited to the current paragraph, so text never runs past a
                    // '\n'. The result is the number of characters that fit in end - x pixels.
                    int count = Math.min(lineEnd - index, mPaint.breakText(text, index, lineEnd, true, end - x, null));
                    // On a line with no children, at least one character is taken even if it is
                    // wider than the line, so the loop always advances.
                    if (count == 0 && blocking.size() == 1 && lineEnd > index) {
                        count = 1;
                    }
                    if (count > 0) {
                        mSegments.add(text.substring(index, index + count));
                        mPositions.add(new float[]{x, baseline});
                        index += count;
                    }
                    // A reached newline is skipped and the rest of this line stays empty, so the
                    // next paragraph starts on a new line.
                    if (index == lineEnd && lineEnd < text.length()) {
                        index++;
                        break;
                    }
                }
                // The next gap starts after this child. With a width of 300 and a child spanning
                // 100-180, the gaps are 0-100 and 180-300.
                x = Math.max(x, rect.right);
            }
            top = bottom;
        }
        // Empty text leaves top at the top padding, so the text bottom is just the two paddings.
        mTextBottom = (int) Math.ceil(top) + getPaddingBottom();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < mSegments.size(); i++) {
            float[] position = mPositions.get(i);
            canvas.drawText(mSegments.get(i), position[0], position[1], mPaint);
        }
    }
}
