/*
 * Click handler for a talk's lone image that calls ImageListener.onImagesClick with the image
 * list, index 0 and the holder's singleImage view, read at click time.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

import com.dordelio.teaworm.listener.ImageListener;

import java.util.ArrayList;

class TalkSingleImageClickListener implements View.OnClickListener {
    final TalkDetailHolder2 holder;
    final ImageListener listener;
    final ArrayList images;

    TalkSingleImageClickListener(TalkDetailHolder2 holder, ImageListener listener, ArrayList images) {
        this.holder = holder;
        this.listener = listener;
        this.images = images;
    }
    @Override
    public void onClick(View v) {
        listener.onImagesClick(images, 0, holder.singleImage);
    }
}
