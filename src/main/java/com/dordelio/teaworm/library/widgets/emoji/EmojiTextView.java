/*
 * TextView that copies non-empty text into a SpannableStringBuilder and has EmojiTextHandler add
 * emoji spans, sized to the current text size, before showing it.
 */
package com.dordelio.teaworm.library.widgets.emoji;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 显示表情的 TextView: 文字中的表情代码显示为表情图片
 */
public class EmojiTextView extends TextView {

    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty text goes straight to the base class, so no builder is created.
        if (text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // getTextSize is a float in px; the cast truncates it, so 42.5 becomes 42.
        EmojiTextHandler.addEmojis(getContext(), builder, (int) getTextSize());
        super.setText(builder, type);
    }
}
