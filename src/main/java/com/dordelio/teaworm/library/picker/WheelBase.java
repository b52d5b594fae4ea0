/*
 * Shows a vertical column of labels that snaps to whole rows and reports the row in the middle
 * band. setItemList pads the list with offset empty rows at each end, builds the rows, measures
 * the row height once and posts a scroll to the chosen row. A finger lift starts ScrollerTask,
 * which waits for scrolling to stop and then snaps. onSelectedCallBack then recolors the rows and
 * passes the list position to notifySelected.
 */
package com.dordelio.teaworm.library.picker;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮: 竖直滚动的一列选项, 停止时对齐到某一项, 中间一项为选中项. 上下各留 offset 个空项.
 */
abstract class WheelBase<T> extends ScrollView {

    private static final int CHECK_DELAY = 50;

    private final LinearLayout container;
    /**
     * 选项, 首尾各有 offset 个 null 占位
     */
    final List<T> items = new ArrayList<>();
    int offset = 1;
    /**
     * Index into items with the padding included: offset 2 and selectedIndex 5 mean list item 3.
     */
    int selectedIndex = 1;
    /**
     * Row height in pixels. While it is 0, onMeasure keeps the given height and ScrollerTask does
     * nothing.
     */
    int itemHeight = 0;
    int initialY;
    int viewWidth;
    /**
     * True after a finger lift and false after setItemList; passed to notifySelected with each
     * selection.
     */
    boolean isUserScroll = false;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean lineVisible = true;
    private int textSize = 16;
    private int textColorNormal = 0xFF999999;
    private int textColorFocus = 0xFF000000;
    private final ScrollerTask scrollerTask = new ScrollerTask(this);

    WheelBase(Context context) {
        super(context);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
        paint.setColor(0xFFDDDDDD);
        paint.setStrokeWidth(CompatUtils.toPx(context, 1));
    }

    /**
     * 选项显示的文字
     */
    abstract String label(T item);

    /**
     * 通知选中项
     */
    abstract void notifySelected(boolean isUserScroll, int index, T item);

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int normal, int focus) {
        textColorNormal = normal;
        textColorFocus = focus;
    }

    public void setLineVisible(boolean lineVisible) {
        this.lineVisible = lineVisible;
        paint.setAlpha(lineVisible ? 255 : 0);
    }

    public void setLineColor(int lineColor) {
        paint.setColor(lineColor);
        // setColor replaces the alpha too, so the visibility alpha is applied again.
        paint.setAlpha(lineVisible ? 255 : 0);
    }

    /**
     * 换一组选项并滚到第 index 项(不是手动滚动)
     */
    final void setItemList(List<T> list, int index) {
        // With offset 2 and list [a, b, c], items becomes [null, null, a, b, c, null, null], and
        // the padding rows show empty text.
        items.clear();
        container.removeAllViews();
        for (int i = 0; i < offset; i++) {
            items.add(null);
        }
        items.addAll(list);
        for (int i = 0; i < offset; i++) {
            items.add(null);
        }
        for (T item : items) {
            container.addView(createItemView(item == null ? "" : label(item)));
        }
        // Measured only once, from the first row with no size limits; requestLayout lets onMeasure
        // size the view to whole rows.
        if (itemHeight == 0 && container.getChildCount() > 0) {
            TextView first = (TextView) container.getChildAt(0);
            first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = first.getMeasuredHeight();
            requestLayout();
        }
        isUserScroll = false;
        // For an empty list, size - 1 is -1, so position is 0 and selectedIndex equals offset.
        // onSelectedCallBack then reports nothing, since that row is padding.
        int position = Math.max(0, Math.min(index, list.size() - 1));
        selectedIndex = position + offset;
        refreshItemColors();
        postScrollToIndex(position);
    }

    /**
     * 滚到第 index 项并回调选中
     */
    void postScrollToIndex(final int index) {
        // Scrolling to index * itemHeight puts row index + offset in the middle band: offset 2,
        // height 40 and index 3 give scrollY 120 and row 5.
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, index * itemHeight);
                selectedIndex = index + offset;
                onSelectedCallBack();
            }
        });
    }

    private TextView createItemView(String text) {
        TextView view = new TextView(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setSingleLine(true);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int padding = CompatUtils.toPx(getContext(), 8);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    final void onSelectedCallBack() {
        refreshItemColors();
        int index = selectedIndex - offset;
        if (index >= 0 && selectedIndex < items.size() - offset) {
            notifySelected(isUserScroll, index, items.get(selectedIndex));
        }
    }

    private void refreshItemColors() {
        // Rounds to the nearest row: height 40, offset 2 and scrollY 70 give (70 + 20) / 40 + 2 =
        // 4. Before a height is known, selectedIndex is used.
        int position = itemHeight == 0 ? selectedIndex : (getScrollY() + itemHeight / 2) / itemHeight + offset;
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == position ? textColorFocus : textColorNormal);
        }
    }

    /**
     * 选中区域上下两条线的位置
     */
    final int[] obtainSelectedAreaBorder() {
        // Offset 2 and height 40 give 80 and 120, in unscrolled coordinates.
        return new int[]{itemHeight * offset, itemHeight * (offset + 1)};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight > 0) {
            // Offset 2 and height 40 give 5 rows, 200 pixels.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemColors();
    }

    @Override
    public void fling(int velocityY) {
        // Flings keep a third of their velocity.
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The pending check is removed first so only one polling chain runs; the new one starts 50
        // ms after the lift.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            isUserScroll = true;
            initialY = getScrollY();
            removeCallbacks(scrollerTask);
            postDelayed(scrollerTask, CHECK_DELAY);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 手指离开后等滚动停下, 再对齐到最近的一项
     */
    static class ScrollerTask implements Runnable {
        final WheelBase<?> wheelView;

        ScrollerTask(WheelBase<?> wheelView) {
            this.wheelView = wheelView;
        }

        /**
         * Repeats every 50 ms until two checks see the same scroll position, then splits that
         * position into rows and a remainder. Height 40 and scrollY 130 give 3 rows and remainder
         * 10, so ScrollAlignTask is posted. A remainder over 20 posts ScrollBackTask, and a
         * remainder of 0 selects row 3 + offset at once.
         */
        @Override
        public void run() {
            if (wheelView.itemHeight == 0) {
                return;
            }
            if (wheelView.initialY != wheelView.getScrollY()) {
                wheelView.initialY = wheelView.getScrollY();
                wheelView.postDelayed(this, CHECK_DELAY);
                return;
            }
            int remainder = wheelView.initialY % wheelView.itemHeight;
            int divided = wheelView.initialY / wheelView.itemHeight;
            if (remainder == 0) {
                wheelView.selectedIndex = divided + wheelView.offset;
                wheelView.onSelectedCallBack();
            } else if (remainder > wheelView.itemHeight / 2) {
                wheelView.post(new ScrollBackTask(this, remainder, divided));
            } else {
                wheelView.post(new ScrollAlignTask(this, remainder, divided));
            }
        }
    }
}
