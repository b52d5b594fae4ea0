/*
 * Inline image span that loads its drawable resource on first use, sizes it to a size×size square
 * and aligns it to the text bottom.
 */
package com.dordelio.teaworm.library.widgets.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

/**
 * 把表情代码(如 [u1f603])显示为对应图片的 Span, 图片边长为 size
 */
class EmojiSpan extends DynamicDrawableSpan {

    private final Context mContext;
    private final int mResourceId;
    private final int mSize;
    private Drawable mDrawable;

    EmojiSpan(Context context, Integer resourceId, int size) {
        super(ALIGN_BOTTOM);
        mContext = context;
        mResourceId = resourceId;
        mSize = size;
    }

    @Override
    public Drawable getDrawable() {
        if (mDrawable == null) {
            // Loaded only while mDrawable is null, so later draws reuse the same Drawable and its
            // fixed bounds.
            mDrawable = mContext.getResources().getDrawable(mResourceId);
            mDrawable.setBounds(0, 0, mSize, mSize);
        }
        return mDrawable;
    }
}
