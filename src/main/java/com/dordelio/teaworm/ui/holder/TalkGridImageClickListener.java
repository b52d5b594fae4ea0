/*
 * Click handler for one image in a talk's image grid: it sends the full image list, the index of
 * the tapped image and that image's view to ImageListener.onImagesClick.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;

import com.dordelio.teaworm.library.widgets.SingleSignImageView;
import com.dordelio.teaworm.listener.ImageListener;

import java.util.ArrayList;

class TalkGridImageClickListener implements View.OnClickListener {
    final TalkDetailHolder2 holder;
    final ImageListener listener;
    /**
     * A raw ArrayList, handed on as is.
     */
    final ArrayList images;
    final int position;
    final SingleSignImageView imageView;

    TalkGridImageClickListener(TalkDetailHolder2 holder, ImageListener listener, ArrayList images,
                               int position, SingleSignImageView imageView) {
        this.holder = holder;
        this.listener = listener;
        this.images = images;
        this.position = position;
        this.imageView = imageView;
    }
    @Override
    public void onClick(View v) {
        // A null listener makes the click a no-op.
        if (listener != null) {
            listener.onImagesClick(images, position, imageView);
        }
    }
}
