/*
 * Keeps PhotoListScanActivity in step with its ViewPager. When a page is selected, it resets the
 * zoom of the page being left and records the new position and photo. It also updates the check
 * icon and the "n/total" counter, and allows swipe-back only on the first page. Scroll callbacks
 * are ignored.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.support.v4.view.ViewPager;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.jude.swipbackhelper.SwipeBackPage;
import com.dordelio.teaworm.R;

import uk.co.senab.photoview.PhotoView;

class PhotoListScanPageChangeListener implements ViewPager.OnPageChangeListener {
    final PhotoListScanActivity activity;

    PhotoListScanPageChangeListener(PhotoListScanActivity photoListScanActivity) {
        activity = photoListScanActivity;
    }

    public void onPageScrollStateChanged(int i) {
    }

    public void onPageScrolled(int i, float f, int i2) {
    }

    public void onPageSelected(int position) {
        // pagePosition still holds the outgoing page here, so its zoom is reset before the field
        // is overwritten below; a null view is skipped.
        PhotoView photoView = activity.adapter.getPhotoView(activity.pagePosition);
        if (photoView != null) {
            photoView.setScale(1.0f, true);
        }
        activity.pagePosition = position;
        activity.currentPhoto = activity.adapter.getPhoto(position);
        if (activity.currentPhoto.isChecked()) {
            activity.checkImg.setImageResource(R.mipmap.btn_photo_selected);
        } else {
            activity.checkImg.setImageResource(R.mipmap.btn_photo_select);
        }
        // Position is zero-based, so selecting index 2 of 5 photos shows "3/5".
        activity.loadInfoTxt.setText((position + 1) + "/" + activity.adapter.getCount());
        SwipeBackPage currentPage = SwipeBackHelper.getCurrentPage(activity);
        if (currentPage != null) {
            // Swipe-back is enabled on page 0 and disabled on every later page, so it works only
            // from the first photo.
            if (position == 0) {
                currentPage.setSwipeBackEnable(true);
            } else {
                currentPage.setSwipeBackEnable(false);
            }
        }
    }
}
