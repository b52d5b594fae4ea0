/*
 * Shows one photo grid cell: an image loaded from a local file path and a selection button whose
 * icon and grey tint follow the photo's checked flag. The constructor inflates the layout and
 * stores the listener. bindPhoto then stores the photo and attaches click listeners built with the
 * position. Those listeners read the photo and the item listener back from this view when clicked.
 * The cell must be bound before a click, because until then the stored photo is null.
 */
package com.dordelio.teaworm.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.PhotoObject;
import com.dordelio.teaworm.listener.PhotoActionListener;

public class PhotoItemView extends LinearLayout {
    private ImageView imageView;
    private ImageButton checkButton;


    PhotoActionListener itemListener;
    PhotoObject photo;

    public void setItemListener(PhotoActionListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * When isOnlyLook is true, the button is hidden so the cell only displays the image.
     */
    public PhotoItemView(Context context, PhotoActionListener listener, boolean isOnlyLook) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_photo_grid_view, this, true);

        this.itemListener = listener;

        imageView = (ImageView) findViewById(R.id.image_photo);
        checkButton = (ImageButton) findViewById(R.id.imgbtn_photo);
        if (isOnlyLook) {
            checkButton.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null photo returns early and leaves the previous photo, listeners and tint in place, so a
     * recycled cell keeps its old content.
     */
    public void bindPhoto(PhotoObject photo, int position) {
        if (photo == null) {
            return;
        }

        this.photo = photo;

        // Listeners are rebuilt on each bind so the position they carry matches the current
        // binding.
        checkButton.setOnClickListener(new PhotoPreviewListener(this, position));
        imageView.setOnClickListener(new PhotoCheckListener(this, position));

        Glide.with(getContext()).load("file://" + photo.getOriginalPath()).placeholder(R.mipmap.def_community_headimg).centerCrop()
                .into(imageView);
        // Checked photos are multiplied with grey to darken them. Unchecked ones clear the filter,
        // which a reused cell needs so it drops the tint from an earlier checked photo.
        if (photo.isChecked()) {
            prepareDrawingCache();
            imageView.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
            checkButton.setImageResource(R.mipmap.btn_photo_selected);
        } else {
            imageView.clearColorFilter();
            checkButton.setImageResource(R.mipmap.btn_photo_select);
        }
    }

    /**
     * Turns on the image view's drawing cache and builds it at once.
     */
    private void prepareDrawingCache() {
        imageView.setDrawingCacheEnabled(true);
        imageView.buildDrawingCache();
    }

}
