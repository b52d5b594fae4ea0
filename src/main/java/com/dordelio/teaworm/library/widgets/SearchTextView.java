/*
 * Shows text trimmed to a set number of lines with an ellipsis, and can colour each match of a
 * keyword. setText(CharSequence, BufferType) first measures the current layout into lineEndIndex,
 * then stores the text and buffer type. The no-argument setText then runs the stored text through
 * getTrimmedText into the base view. A global-layout listener added in the constructor re-measures
 * lineEndIndex after each layout. setContentTag wraps keyword matches in anchors, parses them as
 * HTML, and swaps the resulting URLSpans for coloured spans that do nothing when clicked.
 */
package com.dordelio.teaworm.library.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.dordelio.teaworm.library.R;
import com.dordelio.teaworm.library.widgets.emoji.EmojiTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchTextView extends EmojiTextView {

    /**
     * The length of this suffix sets how much text is cut before it. With one line, all seven
     * characters are cut; otherwise half of that is cut, which is 3 by integer division.
     */
    private static final String ELLIPSIZE = "...... ";
    private static final int DEFAULT_TRIM_LINES = 2;
    private int mLineNumber = 0;
    public SearchTextView(Context context) {
        super(context);
    }
    private int lineEndIndex;
    private TextView.BufferType bufferType;
    private CharSequence text;
    protected String mContentText;
    protected int mKeyWordTextColor;
    private String mKeyWord;

    public SearchTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchTextView(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.SearchTextView);
        mKeyWordTextColor = a.getColor(R.styleable.SearchTextView_keyWordTextColor,
                getResources().getColor(R.color.text_color));
        // A value of 0 makes refreshLineEndIndex measure only the first line.
        mLineNumber = a.getInt(R.styleable.SearchTextView_lineNumber, DEFAULT_TRIM_LINES);
        a.recycle();
        onGlobalLayoutLineEndIndex();
        setText();
    }

    /**
     * Highlight colour 0 stops a tapped span from being drawn with a highlight.
     */
    final void setText() {
        super.setText(getTrimmedText(text), bufferType);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(0);
    }

    private CharSequence getTrimmedText (CharSequence fullText) {
        // lineEndIndex stays 0 until a layout has been measured, so text set before the first
        // layout is shown untrimmed.
        if (fullText != null && lineEndIndex > 0) {
            return updateCollapsedText();
        }
        return fullText;
    }

    /**
     * Example: lineEndIndex 40 gives newEnd 37 when mLineNumber is 2, or 33 when it is 1.
     * getLineCount reflects the layout shown before this text, so trimming depends on the previous
     * content.
     */
    private CharSequence updateCollapsedText() {
        int trimEndIndex = text.length();
        int newEnd;
        if (mLineNumber == 1) {
            newEnd = (lineEndIndex - ELLIPSIZE.length());
        } else {
            newEnd = lineEndIndex - ELLIPSIZE.length() / 2;
        }
        newEnd = Math.max(newEnd, 0);

        SpannableStringBuilder s;
        if (getLineCount() > mLineNumber) {
            // This clamps the cut so the slice stays within the text. For example, text of length
            // 20 with newEnd 37 keeps 19 characters before the suffix.
            if (text.length() <= newEnd) {
                newEnd = text.length() - 1;
            }

            s = new SpannableStringBuilder(text, 0, newEnd);
            s.append(ELLIPSIZE);
        } else {
            s = new SpannableStringBuilder(text);
        }

        return s;
    }


    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // The index comes from the layout of the text being replaced, since the new text has not
        // been laid out yet.
        refreshLineEndIndex();
        this.text = text;
        bufferType = type;
        setText();
    }
    public void setContentTag(String content,String keyWord) {
        mKeyWord = keyWord;
        mContentText = content;
        setClickable(false);
        // 通过 Html.fromHtml 方法将 url 转换为可点击的超级链接
        this.setText(Html.fromHtml(TextUtils.isEmpty(mKeyWord) ?
                content : content.replaceAll(Pattern.quote(mKeyWord),
                        Matcher.quoteReplacement("<a href=\"#\">"+ mKeyWord +"</a>"))));
        // Pattern.quote and quoteReplacement make the keyword match and insert literally, even if
        // it contains regex characters, $ or backslashes.
        setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = getText();
        // 通过 URLSpan 获取原始连接，在通过自定义的 UrlUnderSpan 将原始链接显示，形成超级链接
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) getText();
            URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
            // The copy is cleared so that only the spans added below remain on the result.
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();// should clear old spans
            for (URLSpan urlSpan : urlSpans) {
                UrlUnderSpan myURLSpan = new UrlUnderSpan(urlSpan.getURL());
                style.setSpan(myURLSpan, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // With EXCLUSIVE_INCLUSIVE, characters inserted right after a match also take the
                // keyword colour.
                style.setSpan(new ForegroundColorSpan(mKeyWordTextColor),sp.getSpanStart(urlSpan),sp.getSpanEnd(urlSpan),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // setText(CharSequence) routes through the overridden two-argument setText, so the
            // styled text is also trimmed.
            setText(style);
            setHighlightColor(Color.parseColor("#00000000"));
        }
    }
    /**
     * Drawn in the paint's link colour without an underline. The empty onClick makes a tapped
     * keyword do nothing.
     */
    private class UrlUnderSpan extends URLSpan {
        public UrlUnderSpan(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
        }
    }


    /**
     * Called once from the constructor, and the listener is never removed.
     */
    private void onGlobalLayoutLineEndIndex() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                refreshLineEndIndex();
            }
        });
    }

    final void refreshLineEndIndex() {
        try {
            Layout layout = getLayout();
            if (layout != null) {
                // Example: mLineNumber 2 on a five-line layout takes the end offset of the second
                // line. If there are fewer lines than mLineNumber, or mLineNumber is negative, the
                // end of the last line is used.
                if (mLineNumber == 0) {
                    lineEndIndex = layout.getLineEnd(0);
                } else if (mLineNumber > 0 && getLineCount() >= mLineNumber) {
                    lineEndIndex = layout.getLineEnd(mLineNumber - 1);
                } else if (layout != null) {
                    lineEndIndex = layout.getLineEnd(layout.getLineCount() - 1);
                }
            }
        } catch (Exception e) {
            // If an exception is thrown, lineEndIndex keeps its previous value.
            e.printStackTrace();
        }
    }
}
