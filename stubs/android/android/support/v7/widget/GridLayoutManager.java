// Stand-in for the support library's android.support.v7.widget.GridLayoutManager (recyclerview-v7): the
// items in rows (or columns) of spanCount equal cells, each row as tall as its tallest item.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = checkedSpanCount(spanCount);
    }

    /** Made by RecyclerView for {@code app:layoutManager}, with app:spanCount. */
    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.spanCount = checkedSpanCount(RecyclerView.intAttribute(attrs, "spanCount", 1));
    }

    private static int checkedSpanCount(int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        return spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    @Override
    int spanCount() {
        return spanCount;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return getOrientation() == VERTICAL
                ? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
