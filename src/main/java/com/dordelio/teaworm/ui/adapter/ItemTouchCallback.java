/*
 * Configures ItemTouchHelper for drag-to-reorder: drags go to an ItemMoveListener, and a holder
 * that implements ItemActionListener is told when a drag or swipe starts and when it ends.
 * Long-press drag and swipe are both turned off, so a drag only begins when the caller starts one
 * through ItemTouchHelper.startDrag.
 */
package com.dordelio.teaworm.ui.adapter;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.dordelio.teaworm.listener.ItemMoveListener;

public class ItemTouchCallback extends ItemTouchHelper.Callback {

    private final ItemMoveListener callback;

    /**
     * Opacity restored in clearView after the swipe drawing in onChildDraw has faded the row.
     */
    public static final float DEFAULT_ALPHA = 1.0f;

    public ItemTouchCallback(ItemMoveListener callback) {
        this.callback = callback;
    }


    /**
     * 是否支持长按拖拽，默认为true
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    /**
     * 是否支持滑动删除，默认为true
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // All four directions are allowed for dragging, which suits grids as well as lists, and
        // the swipe flags are zero.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }


    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        boolean result;
        // Rows of different view types cannot swap places; returning false leaves the target where
        // it is, while true tells ItemTouchHelper the move was applied by the listener.
        if (source.getItemViewType() != target.getItemViewType()) {
            result = false;
        } else {
            callback.onItemMove(source, target);
            result = true;
        }
        return result;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Passes the adapter position of the swiped row, not the holder itself.
        callback.onItemSwiped(viewHolder.getAdapterPosition());
    }

    /**
     * 侧滑时的动画，这里是淡出和平移
     */
    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fades in step with the horizontal offset: with a row 1080px wide and dX of -270,
            // alpha is 1 - 270/1080 = 0.75, reaching 0 when the row has moved its full width.
            float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            // Drag and idle drawing keep the default ItemTouchHelper behaviour.
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Fires when a row is picked up for drag or swipe, before the base class records the new
        // selection.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof ItemActionListener) {
                ((ItemActionListener) viewHolder).onPrimaryAction();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs after the default cleanup so the row is fully opaque again even if a swipe left it
        // faded, and then the holder is told the gesture ended.
        viewHolder.itemView.setAlpha(DEFAULT_ALPHA);
        if (viewHolder instanceof ItemActionListener) {
            ((ItemActionListener) viewHolder).onSecondaryAction();
        }
    }
}
