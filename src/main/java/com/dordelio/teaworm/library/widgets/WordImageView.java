package com.dordelio.teaworm.library.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.dordelio.teaworm.library.R;

/**
 * 只靠图片表示的按钮: 图片上再写出它的文字(contentDescription)
 */
public class WordImageView extends ImageView {

    private final Paint wordPaint = wordPaint(this);

    public WordImageView(Context context) {
        super(context);
    }

    public WordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WordImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawWord(this, canvas, wordPaint);
    }

    static Paint wordPaint(ImageView view) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(view.getResources().getColor(R.color.text_color));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, view.getResources().getDisplayMetrics()));
        return paint;
    }

    /** 把 contentDescription 写在 view 的正中 */
    static void drawWord(ImageView view, Canvas canvas, Paint paint) {
        CharSequence word = view.getContentDescription();
        if (word != null && word.length() > 0) {
            float y = view.getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(word, 0, word.length(), view.getWidth() / 2f, y, paint);
        }
    }
}
