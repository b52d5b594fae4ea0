/*
 * Removes the tapped photo from AddTalk2Activity's list by its position and refreshes the grid. It
 * then recomputes submit: inactive when no photos are left, otherwise active only when the content
 * text is non-empty.
 */
package com.dordelio.teaworm.ui.activity.circle;

import com.dordelio.teaworm.entity.PhotoObject;
import com.dordelio.teaworm.ui.adapter.PhotoGridAdapter2;

class PhotoRemoveListener implements PhotoGridAdapter2.OnPhotoClickListener {
    final AddTalk2Activity activity;

    PhotoRemoveListener(AddTalk2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoClick(PhotoObject obj, int position) {
        activity.photos.remove(position);
        activity.photoAdapter.notifyDataSetChanged();
        // For example, removing the only photo leaves size 0 and deactivates submit even if text
        // has been typed.
        if(activity.photos.size() == 0){
            activity.submitBtn.setActivated(false);
        }else{
            if(activity.contentTxt.getText().length() > 0){
                activity.submitBtn.setActivated(true);
            }else{
                activity.submitBtn.setActivated(false);
            }
        }
    }
}
