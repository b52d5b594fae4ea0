/*
 * An EditText that passes its content to EmojiTextHandler.addEmojis whenever text is inserted,
 * after stripping all existing EmojiSpan objects. input() and backspace() are called from
 * EmojiPopup to insert an emoji code at the cursor and to delete either one character or a whole
 * emoji span before it.
 */
package com.dordelio.teaworm.library.widgets.emoji;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 可输入表情的输入框: 输入的表情代码显示为表情图片
 */
public class EmojiEditText extends EditText {

    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        Editable editable = getText();
        // Only insertions trigger the rescan; deleting text leaves the remaining spans as they
        // are.
        if (lengthAfter > 0 && editable != null) {
            // Every EmojiSpan is removed first, so the spans are rebuilt from the current text on
            // each insertion.
            for (EmojiSpan span : editable.getSpans(0, editable.length(), EmojiSpan.class)) {
                editable.removeSpan(span);
            }
            EmojiTextHandler.addEmojis(getContext(), editable, (int) getTextSize());
        }
    }

    /**
     * 文字长度, 每个表情按两个字计
     */
    public int getEmojiTextLength() {
        return EmojiTextHandler.emojiTextLenght(getText().toString());
    }

    /**
     * 在光标处输入表情代码
     */
    void input(String emoji) {
        // A selection index can be -1 with no cursor; clamping to 0 then inserts at the start.
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), 0);
        // min and max order the range, since a selection dragged backwards has start after end.
        getText().replace(Math.min(start, end), Math.max(start, end), emoji);
    }

    /**
     * 删除光标前的一个字或一个表情
     */
    void backspace() {
        int end = getSelectionStart();
        // With a selection, the selected range is deleted; with the cursor at 0 or no cursor,
        // nothing happens.
        if (end <= 0 || getSelectionEnd() != end) {
            if (end >= 0 && getSelectionEnd() != end) {
                getText().delete(Math.min(end, getSelectionEnd()), Math.max(end, getSelectionEnd()));
            }
            return;
        }
        // If an emoji span ends right at the cursor, the whole span is deleted: with a span over 2
        // to 9 and the cursor at 9, the range 2 to 9 goes; otherwise only the one character before
        // the cursor.
        EmojiSpan[] spans = getText().getSpans(end - 1, end, EmojiSpan.class);
        int start = end - 1;
        for (EmojiSpan span : spans) {
            if (getText().getSpanEnd(span) == end) {
                start = getText().getSpanStart(span);
            }
        }
        getText().delete(start, end);
    }
}
