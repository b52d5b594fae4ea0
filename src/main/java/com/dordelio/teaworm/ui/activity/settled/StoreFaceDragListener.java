/*
 * Hands the view holder named by the photo grid adapter to the activity's ItemTouchHelper, which
 * starts a manual drag of that item.
 */
package com.dordelio.teaworm.ui.activity.settled;

import android.support.v7.widget.RecyclerView;

import com.dordelio.teaworm.ui.adapter.PhotoGridAdapter2;

class StoreFaceDragListener implements PhotoGridAdapter2.OnStartDragListener {
  final StoreFaceActivity activity;

  StoreFaceDragListener(StoreFaceActivity target) {
    this.activity = target;
  }

  @Override
  public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
    activity.itemTouchHelper.startDrag(viewHolder);
  }
}
