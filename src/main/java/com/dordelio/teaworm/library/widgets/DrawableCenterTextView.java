/*
 * TextView that, when it has a left compound drawable, shifts its whole drawing right so the icon
 * and text together sit centered in the padded width. Views without a left drawable draw as a
 * plain TextView.
 */
package com.dordelio.teaworm.library.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 左侧图标与文字一起水平居中的 TextView
 */
public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            float textWidth = getPaint().measureText(getText().toString());
            // The content is text width plus drawable padding plus icon width, for example 100 +
            // 10 + 40 = 150 px.
            float contentWidth = textWidth + getCompoundDrawablePadding() + left.getIntrinsicWidth();
            canvas.save();
            // Half the leftover space is the shift, for example (300 - 0 - 0 - 150) / 2 = 75 px.
            // save/restore keep the translation from affecting later drawing.
            canvas.translate((getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2, 0);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
