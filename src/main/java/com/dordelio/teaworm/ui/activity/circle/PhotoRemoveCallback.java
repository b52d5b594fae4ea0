package com.dordelio.teaworm.ui.activity.circle;

import com.dordelio.teaworm.listener.PositionListener;


class PhotoRemoveCallback implements PositionListener {
    final AddTalkActivity activity;

    PhotoRemoveCallback(AddTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionSelected(int position) {
        activity.photos.remove(position);
        activity.photoAdapter.notifyDataSetChanged();
        activity.onContextTextChange();
    }
}
