/*
 * Switches the photo grid to the album tapped in the album list. The tapped album is checked and
 * its name shown, the previous choice is unchecked, photos are reloaded and the album panel is
 * hidden. Taps rejected by CommonUtils.isFastDoubleClick are ignored.
 */
package com.dordelio.teaworm.ui.activity.circle;

import android.view.View;
import android.widget.AdapterView;

import com.dordelio.teaworm.entity.AlbumObject;
import com.dordelio.teaworm.library.utils.CommonUtils;

class PhotoSelectAlbumItemClickListener implements AdapterView.OnItemClickListener {
    private final PhotoSelectActivity activity;

    PhotoSelectAlbumItemClickListener(PhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!CommonUtils.isFastDoubleClick()) {
            AlbumObject album = activity.photoSelectPresenter.getAlbum(position);
            album.setCheck(true);
            activity.selectTxt.setText(album.getName());
            // Albums are compared by name, so tapping the already-selected album leaves it
            // checked; selectedAlbum is null before the first pick, so nothing is unchecked then.
            if (activity.selectedAlbum != null &&
                    !album.getName().equals(activity.selectedAlbum.getName())) {
                activity.selectedAlbum.setCheck(false);// 上次选择取消
            }
            activity.albumAdapter.notifyDataSetChanged();
            if (position == 0) {// 全部照片
                activity.photoSelectPresenter.loadAllPhotos();
            } else {
                activity.photoSelectPresenter.loadAlbumPhotos(album);
            }
            activity.hideAlbumPanel();
            // Assigned last so the comparison above still sees the previously selected album.
            activity.selectedAlbum = album;
        }
    }
}
