/*
 * Wheel of Area items that displays each area's name. It forwards selection events to one
 * OnWheelViewListener, and defers scrolling to an index until the view's message queue runs the
 * posted task.
 */
package com.dordelio.teaworm.library.picker;

import android.content.Context;

import java.util.ArrayList;

/**
 * 省/市/区滚轮
 */
public class CalendarWheelView extends WheelBase<AddressPicker.Area> {

    private OnWheelViewListener onWheelViewListener;

    public CalendarWheelView(Context context) {
        super(context);
    }

    public void setItems(ArrayList<AddressPicker.Area> list, int index) {
        setItemList(list, index);
    }

    /**
     * 城市列表, 同 setItems
     */
    public void setItemsCity(ArrayList<AddressPicker.Area> list, int index) {
        // Behaves exactly like setItems. Both replace the list and select the given index.
        setItemList(list, index);
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    @Override
    void postScrollToIndex(int index) {
        // Posting delays the scroll until the view has been laid out and can measure its items.
        post(new ScrollToIndexTask(this, index));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new border background is created on every size change, built from this view.
        setBackground(new BorderDrawable(this));
    }

    @Override
    String label(AddressPicker.Area item) {
        return item.getAreaName();
    }

    @Override
    void notifySelected(boolean isUserScroll, int index, AddressPicker.Area item) {
        // Without a listener, selection events are dropped.
        if (onWheelViewListener != null) {
            onWheelViewListener.onSelected(isUserScroll, index, item);
        }
    }

    public interface OnWheelViewListener {
        void onSelected(boolean isUserScroll, int selectedIndex, AddressPicker.Area item);
    }
}
