/*
 * Reacts to actions on a photo grid cell. A select tap toggles the photo's checked flag and its
 * membership in the static PhotoPickPresenter.checkedPhotos list, capped at activity.selectNumber,
 * then refreshes the finish button. The remove action returns that one photo in single mode, or
 * opens the preview at its position otherwise.
 */
package com.dordelio.teaworm.ui.activity.circle;

import com.dordelio.teaworm.entity.PhotoObject;
import com.dordelio.teaworm.listener.PhotoActionListener;
import com.dordelio.teaworm.presenter2.PhotoPickPresenter;
import com.dordelio.teaworm.utils.ToastUtils;

import java.util.ArrayList;

class PhotoSelectItemListener implements PhotoActionListener {
    final PhotoSelectActivity activity;

    PhotoSelectItemListener(PhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoSelected(PhotoObject photo, int position) {// 是否被选择了
        // The list is static, so its contents are shared with every user of
        // PhotoPickPresenter.checkedPhotos and persist between screens.
        ArrayList<PhotoObject> checkedPhoto = PhotoPickPresenter.checkedPhotos;
        if (photo.isChecked()) {
            photo.setChecked(false);// 取消被选择
            activity.photoAdapter.notifyDataSetChanged();
            checkedPhoto.remove(photo);
        } else {
            // Example: with selectNumber 9 and 9 photos already checked, the tap only shows the
            // limit toast and no flag or list changes.
            if (checkedPhoto.size() < activity.selectNumber) {
                photo.setChecked(true);
                activity.photoAdapter.notifyDataSetChanged();
                checkedPhoto.add(photo);
            } else {
                ToastUtils.show("你最多只能选择" + activity.selectNumber + "张图片");
            }
        }
        // Runs in every branch, including a refused tap, so the finish button always matches the
        // list size.
        activity.refreshFinishButton();
    }

    @Override
    public void onPhotoRemoved(PhotoObject photo, int position) {
        if (activity.singleModel) {
            //单张模式
            ArrayList<PhotoObject> photos = new ArrayList<>();
            photos.add(photo);
            activity.finishWithPhotos(photos);
        } else {
            //多张模式
            activity.openPhotoListScan(1, position);
        }
    }
}
