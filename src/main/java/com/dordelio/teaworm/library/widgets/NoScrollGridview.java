/*
 * GridView that measures its full content height so it can sit inside a scrolling parent.
 */
package com.dordelio.teaworm.library.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的 GridView: 高度为全部内容的高度, 用于嵌套在可滚动的布局中
 */
public class NoScrollGridview extends GridView {

    public NoScrollGridview(Context context) {
        super(context);
    }

    public NoScrollGridview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits in a MeasureSpec's size bits. With AT_MOST the grid sizes
        // itself to all its rows instead of one row, and the passed height spec is ignored.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
