package com.dordelio.teaworm.library.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * 只靠图片表示的 ImageButton: 图片上再写出它的文字(contentDescription), 同 WordImageView
 */
public class WordImageButton extends ImageButton {

    private final Paint wordPaint = WordImageView.wordPaint(this);

    public WordImageButton(Context context) {
        super(context);
    }

    public WordImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        WordImageView.drawWord(this, canvas, wordPaint);
    }
}
