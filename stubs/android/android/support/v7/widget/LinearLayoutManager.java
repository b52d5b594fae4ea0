// Stand-in for the support library's android.support.v7.widget.LinearLayoutManager (recyclerview-v7):
// lays the items out in one vertical or horizontal line (GridLayoutManager: rows of spanCount items),
// scrolls them, and with a wrap_content size measures the RecyclerView around its items.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.ArrayList;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int orientation;
    private final boolean reverseLayout;

    /** The row the next layout starts from and where its start lies, from the start of the list. */
    private int anchorRow;
    private int anchorOffset;
    private int pendingPosition = RecyclerView.NO_POSITION;

    /** The rows of the last layout: the first and last shown, the first one's start, the last one's end. */
    private int firstRow = -1;
    private int lastRow = -1;
    private int firstStart;
    private int lastEnd;

    /** A row of items along the scrolling axis; a list has one item per row. */
    private static final class Row {
        int index;
        int start;
        int size;
        RecyclerView.ViewHolder[] holders;
    }

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
        this.reverseLayout = reverseLayout;
    }

    /** Made by RecyclerView for {@code app:layoutManager}, with android:orientation and app:reverseLayout. */
    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Only orientation and reverseLayout are read here; the support class also takes
        // app:stackFromEnd from the layout attributes.
        this(context, RecyclerView.intAttribute(attrs, "orientation", VERTICAL),
                RecyclerView.intAttribute(attrs, "reverseLayout", 0) != 0);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        if (this.orientation != orientation) {
            this.orientation = orientation;
            requestLayout();
        }
    }

    public int getOrientation() {
        return orientation;
    }

    /** Items per row: 1 here, the span count in a grid. */
    int spanCount() {
        return 1;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    private boolean vertical() {
        return orientation == VERTICAL;
    }

    private int rowCount(int itemCount) {
        return (itemCount + spanCount() - 1) / spanCount();
    }

    /** The room along the scrolling axis, inside the padding. */
    private int extent() {
        return vertical() ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int crossSpace() {
        return vertical() ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /** The start of cell {@code j} of a row across {@code space} pixels. */
    private int cellStart(int space, int j) {
        return j * space / spanCount();
    }

    // Measuring items

    /** Measures an item in a cell {@code crossAvailable} wide across the scrolling axis (-1: unbounded). */
    private void measureItem(View view, int crossAvailable) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        Rect insets = recyclerView.getItemDecorInsetsForChild(view);
        int horizontalUsed = lp.leftMargin + lp.rightMargin + insets.left + insets.right;
        int verticalUsed = lp.topMargin + lp.bottomMargin + insets.top + insets.bottom;
        int crossParentSpec = crossAvailable < 0 ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(crossAvailable, MeasureSpec.EXACTLY);
        // Along the scrolling axis an item is always measured unbounded here, so a match_parent
        // item takes its own size; the support class gives such an item the RecyclerView's size
        // along that axis with the parent's measure mode.
        int mainParentSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int widthSpec;
        int heightSpec;
        if (vertical()) {
            widthSpec = ViewGroup.getChildMeasureSpec(crossParentSpec, horizontalUsed, lp.width);
            heightSpec = ViewGroup.getChildMeasureSpec(mainParentSpec, verticalUsed, lp.height);
        } else {
            widthSpec = ViewGroup.getChildMeasureSpec(mainParentSpec, horizontalUsed, lp.width);
            heightSpec = ViewGroup.getChildMeasureSpec(crossParentSpec, verticalUsed, lp.height);
        }
        view.measure(widthSpec, heightSpec);
    }

    /** The measured size of an item with its margins and decoration along ({@code main}) or across the axis. */
    private int decoratedSize(View view, boolean main) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        Rect insets = lp.decorInsets;
        if (vertical() == main) {
            return view.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + insets.top + insets.bottom;
        }
        return view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + insets.left + insets.right;
    }

    private int cellWidth(int space, int j) {
        return space < 0 ? -1 : cellStart(space, j + 1) - cellStart(space, j);
    }

    private Row makeRow(RecyclerView.Recycler recycler, int index, int itemCount, int crossSpace) {
        int first = index * spanCount();
        int n = Math.min(spanCount(), itemCount - first);
        Row row = new Row();
        row.index = index;
        row.holders = new RecyclerView.ViewHolder[n];
        for (int j = 0; j < n; j++) {
            RecyclerView.ViewHolder holder = recycler.obtain(first + j);
            measureItem(holder.itemView, cellWidth(crossSpace, j));
            row.size = Math.max(row.size, decoratedSize(holder.itemView, true));
            row.holders[j] = holder;
        }
        return row;
    }

    // Measure: a wrap_content RecyclerView takes the size of its items

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int mainSpec = vertical() ? heightSpec : widthSpec;
        int crossSpec = vertical() ? widthSpec : heightSpec;
        int mainMode = MeasureSpec.getMode(mainSpec);
        int crossMode = MeasureSpec.getMode(crossSpec);
        if (mainMode == MeasureSpec.EXACTLY && crossMode == MeasureSpec.EXACTLY || recyclerView.adapter == null) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int mainPadding = vertical() ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossPadding = vertical() ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int crossAvailable = crossMode == MeasureSpec.UNSPECIFIED ? -1
                : Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding);
        int mainLimit = mainMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(mainSpec) - mainPadding;
        int itemCount = getItemCount();
        int main = 0;
        int cross = 0;
        for (int row = 0; row < rowCount(itemCount) && main < mainLimit; row++) {
            int first = row * spanCount();
            int rowSize = 0;
            int rowCross = 0;
            for (int j = 0; j < Math.min(spanCount(), itemCount - first); j++) {
                RecyclerView.ViewHolder holder = recyclerView.attachedHolderFor(first + j);
                boolean borrowed = holder == null;
                if (borrowed) {
                    holder = recycler.obtain(first + j);
                }
                measureItem(holder.itemView, cellWidth(crossAvailable, j));
                rowSize = Math.max(rowSize, decoratedSize(holder.itemView, true));
                rowCross += decoratedSize(holder.itemView, false);
                if (borrowed) {
                    recycler.recycleHolder(holder);
                }
            }
            main += rowSize;
            cross = Math.max(cross, rowCross);
        }
        int mainSize = mainMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(mainSpec)
                : (int) Math.min((long) main + mainPadding,
                mainMode == MeasureSpec.AT_MOST ? MeasureSpec.getSize(mainSpec) : Integer.MAX_VALUE);
        int crossSize = crossMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(crossSpec)
                : crossMode == MeasureSpec.AT_MOST ? Math.min(cross + crossPadding, MeasureSpec.getSize(crossSpec))
                : cross + crossPadding;
        setMeasuredDimension(vertical() ? crossSize : mainSize, vertical() ? mainSize : crossSize);
    }

    // Layout

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int itemCount = getItemCount();
        int row = anchorRow;
        int offset = anchorOffset;
        boolean alignEnd = false;
        // the first child still in the adapter tells where the list stands now (items may have moved)
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            if (holder != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                row = holder.getAdapterPosition() / spanCount();
                offset = lp.rowStart;
                break;
            }
        }
        if (pendingPosition != RecyclerView.NO_POSITION && itemCount > 0) {
            int target = Math.max(0, Math.min(pendingPosition, itemCount - 1)) / spanCount();
            boolean shown = firstRow >= 0 && (target > firstRow || target == firstRow && firstStart >= 0)
                    && (target < lastRow || target == lastRow && lastEnd <= extent());
            if (!shown) {
                row = target;
                offset = 0;
                alignEnd = firstRow >= 0 && target > firstRow;
            }
        }
        pendingPosition = RecyclerView.NO_POSITION;
        recyclerView.scrapAllChildren();
        if (itemCount == 0) {
            recycler.recycleScrap();
            firstRow = lastRow = -1;
            anchorRow = anchorOffset = 0;
            return;
        }
        fill(recycler, row, offset, alignEnd);
    }

    /**
     * Lays out the rows around {@code anchor} (its start at {@code offset}, or its end at the end of the
     * view), keeping the content inside the list's bounds. Returns how far the rows had to be shifted.
     */
    private int fill(RecyclerView.Recycler recycler, int anchor, int offset, boolean alignEnd) {
        int itemCount = getItemCount();
        int rows = rowCount(itemCount);
        int extent = extent();
        int crossSpace = crossSpace();
        ArrayDeque<Row> laid = new ArrayDeque<>();
        Row anchorItems = makeRow(recycler, Math.max(0, Math.min(anchor, rows - 1)), itemCount, crossSpace);
        anchorItems.start = alignEnd ? extent - anchorItems.size : offset;
        laid.add(anchorItems);
        int shift = 0;

        fillTowardsStart(recycler, laid, itemCount, crossSpace);
        shift += alignStart(laid);
        while (laid.getLast().start + laid.getLast().size < extent && laid.getLast().index < rows - 1) {
            Row last = laid.getLast();
            Row row = makeRow(recycler, last.index + 1, itemCount, crossSpace);
            row.start = last.start + last.size;
            laid.addLast(row);
        }
        Row last = laid.getLast();
        if (last.index == rows - 1 && last.start + last.size < extent) {
            int gap = extent - (last.start + last.size);
            offsetRows(laid, gap);
            shift += gap;
            fillTowardsStart(recycler, laid, itemCount, crossSpace);
            shift += alignStart(laid);
        }

        // keep the rows that show, give back the others
        ArrayList<Row> shown = new ArrayList<>();
        for (Row row : laid) {
            if (row.start + row.size > 0 && row.start < extent || laid.size() == 1) {
                shown.add(row);
            } else {
                for (RecyclerView.ViewHolder holder : row.holders) {
                    recycler.recycleHolder(holder);
                }
            }
        }
        if (shown.isEmpty()) {
            shown.add(laid.getFirst());
        }
        int index = 0;
        for (Row row : shown) {
            for (int j = 0; j < row.holders.length; j++) {
                recyclerView.attachHolder(row.holders[j], index++);
                layoutItem(row.holders[j].itemView, row, cellStart(crossSpace, j), extent);
            }
        }
        recycler.recycleScrap();
        Row first = shown.get(0);
        Row end = shown.get(shown.size() - 1);
        firstRow = first.index;
        firstStart = first.start;
        lastRow = end.index;
        lastEnd = end.start + end.size;
        anchorRow = firstRow;
        anchorOffset = firstStart;
        recyclerView.invalidate();
        return shift;
    }

    private void fillTowardsStart(RecyclerView.Recycler recycler, ArrayDeque<Row> laid, int itemCount, int crossSpace) {
        while (laid.getFirst().start > 0 && laid.getFirst().index > 0) {
            Row first = laid.getFirst();
            Row row = makeRow(recycler, first.index - 1, itemCount, crossSpace);
            row.start = first.start - row.size;
            laid.addFirst(row);
        }
    }

    /** The first item never starts below the start of the list. */
    private int alignStart(ArrayDeque<Row> laid) {
        Row first = laid.getFirst();
        if (first.index == 0 && first.start > 0) {
            int shift = -first.start;
            offsetRows(laid, shift);
            return shift;
        }
        return 0;
    }

    private static void offsetRows(ArrayDeque<Row> laid, int by) {
        for (Row row : laid) {
            row.start += by;
        }
    }

    private void layoutItem(View view, Row row, int cellStart, int extent) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        lp.rowStart = row.start;
        lp.rowSize = row.size;
        Rect insets = lp.decorInsets;
        // The layout direction is ignored: rows and grid cells always run from the left edge,
        // while the support class flips a horizontal list, and the cells of a vertical grid, in a
        // right-to-left layout.
        int rowEdge = reverseLayout ? extent - (row.start + row.size) : row.start;
        int left;
        int top;
        if (vertical()) {
            left = getPaddingLeft() + cellStart;
            top = getPaddingTop() + rowEdge;
        } else {
            left = getPaddingLeft() + rowEdge;
            top = getPaddingTop() + cellStart;
        }
        left += lp.leftMargin + insets.left;
        top += lp.topMargin + insets.top;
        view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
    }

    // Scrolling

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return vertical() ? scrollBy(dy, recycler) : 0;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return vertical() ? 0 : scrollBy(dx, recycler);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        if (delta == 0 || getChildCount() == 0 || firstRow < 0 || getItemCount() == 0) {
            return 0;
        }
        int along = reverseLayout ? -delta : delta;
        // Each scroll step takes back every child and measures and places all shown rows again,
        // where the support class only offsets the children already shown and lays out just the
        // rows that scroll into view.
        recyclerView.scrapAllChildren();
        int consumed = along - fill(recycler, firstRow, firstStart - along, false);
        return reverseLayout ? -consumed : consumed;
    }

    /** Shows {@code position}: at the start of the list when it lies before, at the end when after. */
    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        recyclerView.startSmoothScroll(position);
    }

    @Override
    int distanceToShow(int position) {
        if (firstRow < 0 || position < 0 || position >= getItemCount()) {
            return 0;
        }
        int row = position / spanCount();
        int along;
        if (row < firstRow) {
            along = -extent();
        } else if (row > lastRow) {
            along = extent();
        } else {
            int start = firstStart;
            int size = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                if (holder != null && holder.getAdapterPosition() == position) {
                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                    start = lp.rowStart;
                    size = lp.rowSize;
                    break;
                }
            }
            if (start < 0) {
                along = start;
            } else if (start + size > extent()) {
                along = Math.min(start + size - extent(), start);
            } else {
                along = 0;
            }
        }
        return reverseLayout ? -along : along;
    }

    @Override
    boolean canScrollFurther(int direction) {
        if (firstRow < 0 || direction == 0) {
            return false;
        }
        int along = reverseLayout ? -direction : direction;
        if (along < 0) {
            return firstRow > 0 || firstStart < 0;
        }
        return lastRow < rowCount(getItemCount()) - 1 || lastEnd > extent();
    }

    @Override
    void onAdapterChanged() {
        anchorRow = 0;
        anchorOffset = 0;
        firstRow = lastRow = -1;
    }

    // Visible items

    public int findFirstCompletelyVisibleItemPosition() {
        return findVisible(true, true);
    }

    public int findLastCompletelyVisibleItemPosition() {
        return findVisible(false, true);
    }

    private int findVisible(boolean first, boolean completely) {
        int start = vertical() ? getPaddingTop() : getPaddingLeft();
        int end = start + extent();
        int result = RecyclerView.NO_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            if (holder == null || holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                continue;
            }
            // The raw view bounds are compared here, while the support class measures each child
            // by its decorated bounds with margins. So a child whose margin or decoration inset
            // crosses the edge can count as completely visible here but not there.
            int childStart = vertical() ? child.getTop() : child.getLeft();
            int childEnd = vertical() ? child.getBottom() : child.getRight();
            boolean visible = completely ? childStart >= start && childEnd <= end : childStart < end && childEnd > start;
            int position = holder.getAdapterPosition();
            if (visible && (result == RecyclerView.NO_POSITION || (first ? position < result : position > result))) {
                result = position;
            }
        }
        return result;
    }
}
