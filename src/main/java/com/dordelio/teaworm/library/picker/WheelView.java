/*
 * A text wheel: the labels are the strings themselves, selections go to an optional listener, and
 * onDraw adds two lines around the middle band.
 */
package com.dordelio.teaworm.library.picker;

import android.content.Context;
import android.graphics.Canvas;

import java.util.List;

/**
 * 文字滚轮
 */
public class WheelView extends WheelBase<String> {

    private OnWheelViewListener onWheelViewListener;

    public WheelView(Context context) {
        super(context);
        // Needed so onDraw runs and the selection lines are painted.
        setWillNotDraw(false);
    }

    /**
     * @param selected 初始选中的项, 不在列表中时选第一项
     */
    public void setItems(List<String> list, String selected) {
        // indexOf gives -1 for a missing or null selection, which becomes position 0.
        setItemList(list, Math.max(0, list.indexOf(selected)));
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    @Override
    String label(String item) {
        return item;
    }

    @Override
    void notifySelected(boolean isUserScroll, int index, String item) {
        if (onWheelViewListener != null) {
            onWheelViewListener.onSelected(isUserScroll, index, item);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int[] border = obtainSelectedAreaBorder();
        // The border values are in unscrolled coordinates, so the scroll offset is added. The
        // lines span the middle two-thirds of the width, 100 to 500 on a 600 pixel view.
        int top = getScrollY();
        canvas.drawLine(viewWidth / 6f, top + border[0], viewWidth * 5 / 6f, top + border[0], paint);
        canvas.drawLine(viewWidth / 6f, top + border[1], viewWidth * 5 / 6f, top + border[1], paint);
    }

    public interface OnWheelViewListener {
        void onSelected(boolean isUserScroll, int selectedIndex, String item);
    }
}
