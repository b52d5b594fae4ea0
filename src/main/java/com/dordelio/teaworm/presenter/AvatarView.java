/*
 * Extends Presenter with three avatar steps: show a picker, load into an ImageView, upload.
 */
package com.dordelio.teaworm.presenter;

import android.widget.ImageView;

import com.dordelio.teaworm.library.base.Presenter;

public interface AvatarView extends Presenter {

    void showPicker();

    void loadAvatar(ImageView mImageView);

    void uploadAvatar();

}
