package com.dordelio.teaworm.ui.activity.circle;

import com.dordelio.teaworm.entity.PhotoObject;
import com.dordelio.teaworm.ui.adapter.PhotoGridAdapter2;

class PhotoRemoveCallback implements PhotoGridAdapter2.OnPhotoClickListener {
    final AddTalkActivity activity;

    PhotoRemoveCallback(AddTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoClick(PhotoObject obj, int position) {
        activity.photos.remove(position);
        activity.photoAdapter.notifyDataSetChanged();
        activity.onContextTextChange();
    }
}
