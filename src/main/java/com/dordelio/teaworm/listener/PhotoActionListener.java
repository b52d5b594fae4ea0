package com.dordelio.teaworm.listener;

import com.dordelio.teaworm.entity.PhotoObject;

/**
 * Reports a photo being selected or removed, with its position.
 */
public interface PhotoActionListener {
    public void onPhotoSelected(PhotoObject image, int pos);

    public void onPhotoRemoved(PhotoObject photo, int position);
}
