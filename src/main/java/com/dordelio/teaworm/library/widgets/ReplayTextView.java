/*
 * Sets comment text on an EmojiTextView, prefixing a reply with "回复 " and the replied user's name
 * in the comment colour, followed by ": " and the content.
 */
package com.dordelio.teaworm.library.widgets;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.dordelio.teaworm.library.R;
import com.dordelio.teaworm.library.widgets.emoji.EmojiTextView;

/**
 * 评论内容: 回复别人的评论显示为 "回复 昵称: 内容", 昵称着色
 */
public class ReplayTextView extends EmojiTextView {

    public ReplayTextView(Context context) {
        super(context);
    }

    public ReplayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReplayTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * @param content     评论内容
     * @param replyedId   被回复的用户id, 为空表示不是回复
     * @param replyedName 被回复的用户昵称
     */
    public void setContentTag(String content, String replyedId, String replyedName) {
        // Both the id and the name must be non-empty to build the reply prefix; otherwise the
        // content is shown as is, even when it is null.
        if (TextUtils.isEmpty(replyedId) || TextUtils.isEmpty(replyedName)) {
            setText(content);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder("回复 ");
        int start = builder.length();
        builder.append(replyedName);
        // The span covers only the name, for example indices 3 to 6 for the name "Tom" after the
        // three-character prefix; EXCLUSIVE_EXCLUSIVE keeps the ": " appended next from taking the
        // colour.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.user_comment_color)), start,
                builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(": ");
        // A null content still leaves the prefix "回复 name: " on screen.
        if (content != null) {
            builder.append(content);
        }
        setText(builder);
    }
}
