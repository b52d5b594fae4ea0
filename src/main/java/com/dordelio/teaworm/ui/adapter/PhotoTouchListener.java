/*
 * Watches touches on a photo tile and asks the adapter's drag listener to start a drag once the
 * finger has moved 5 or more pixels on either axis from where it went down.
 */
package com.dordelio.teaworm.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

class PhotoTouchListener implements View.OnTouchListener {

    private float startX;
    private float startY;
    final PhotoGridAdapter2.PhotoViewHolder holder;
    final PhotoGridAdapter2 adapter;

    PhotoTouchListener(PhotoGridAdapter2.PhotoViewHolder holder, PhotoGridAdapter2 adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent ev) {

        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates keep the start point fixed even if the tile itself moves
                // during the gesture.
                startX = ev.getRawX();
                startY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getRawX();
                float currentY = ev.getRawY();
                float deltaY = currentY - startY;
                float deltaX = currentX - startX;
                // Example: down at (100,100) and a move to (103,106) give deltaY 6, which starts a
                // drag. Each later move past the threshold calls onStartDrag again.
                if (Math.abs(deltaX) >= 5 || Math.abs(deltaY) >= 5) {
                    adapter.dragListener.onStartDrag(holder);
                }
                break;
            default:
                break;
        }
        // Returning false leaves the event for the view's own handling.
        return false;
    }
}
