/*
 * Draws the 27 index letters evenly down the view's height and maps a touch's y position to one of
 * them. While a finger is down, each change of letter highlights it, notifies the listener once
 * and shows it enlarged in the optional TextView. Lifting or cancelling clears the highlight and
 * hides that TextView.
 */
package com.dordelio.teaworm.library.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 通讯录右侧的字母索引条: 手指按住或滑过某个字母时回调该字母, 并在 TextView 中放大显示
 */
public class SlideBar extends View {

    /**
     * Slot order matters: a touch's slot index is used directly as the position in this array.
     */
    static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener mListener;
    private TextView mTextView;
    /**
     * Index of the highlighted slot; -1 means no finger is down and nothing is highlighted.
     */
    private int mChoose = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 is in sp; multiplying by scaledDensity keeps the letters in step with the user's
        // font-size setting.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 显示当前字母的 TextView
     */
    public void setTextView(TextView textView) {
        mTextView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal slot, e.g. a 540 px tall bar gives 20 px per letter.
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#E95400") : Color.GRAY);
            // ascent is negative, so subtracting half of (ascent + descent) moves the baseline
            // down to centre the glyph vertically in its slot.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * i + itemHeight / 2 - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps y to a slot by proportion: y = 100 on a 540 px bar gives (int) (100 / 540 * 27) =
        // 5, the letter "F"; the cast truncates toward zero.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel end the gesture: the highlight resets so the next press, even on
                // the same letter, notifies again.
                mChoose = -1;
                if (mTextView != null) {
                    mTextView.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                // Down and move share this branch; the comparison with mChoose makes a finger
                // resting inside one slot report its letter only once, and the range check drops
                // touches past either end.
                if (index != mChoose && index >= 0 && index < LETTERS.length) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (mTextView != null) {
                        mTextView.setText(LETTERS[index]);
                        mTextView.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Always consuming the event keeps the rest of the gesture coming to this view.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
