/*
 * Adds no behaviour of its own: each of its three constructors passes its arguments straight to
 * TagTextView, so all tag and click handling comes from that class.
 */
package com.dordelio.teaworm.library.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 社区详情的带标签文字: 标签可点击, 点击其余文字回调 onReadMoreClick (见 TagTextView)
 */
public class ReadMoreTagTextView extends TagTextView {

    public ReadMoreTagTextView(Context context) {
        super(context);
    }

    public ReadMoreTagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadMoreTagTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
