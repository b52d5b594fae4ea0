/*
 * Passes the view holder reported by the photo grid to the activity's itemTouchHelper.startDrag,
 * so that grid item can be dragged in AddTalk2Activity.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.support.v7.widget.RecyclerView;

import com.dordelio.teaworm.ui.adapter.PhotoGridAdapter2;

class PhotoDragListener implements PhotoGridAdapter2.OnStartDragListener {
    final AddTalk2Activity activity;

    PhotoDragListener(AddTalk2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        activity.itemTouchHelper.startDrag(viewHolder);
    }
}
