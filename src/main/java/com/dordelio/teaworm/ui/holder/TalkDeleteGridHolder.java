/*
 * Grid cell that shows a local photo with a delete icon and inflates its own layout. bindPhoto
 * stores the PhotoObject, loads its original file into the rounded image, and attaches a
 * TalkDeleteGridClickListener for the given position to the delete icon. The PositionListener
 * comes from the constructor or from setItemListener.
 */
package com.dordelio.teaworm.ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.PhotoObject;
import com.dordelio.teaworm.library.widgets.RoundImageView;
import com.dordelio.teaworm.listener.PositionListener;

public class TalkDeleteGridHolder extends LinearLayout {

    private RoundImageView picImage;
    private ImageView deleteIcon;
    PositionListener listener;
    private PhotoObject photo;

    public TalkDeleteGridHolder(Context context) {
        this(context, null);
    }

    public void setItemListener(PositionListener listener) {
        this.listener = listener;
    }

    public TalkDeleteGridHolder(Context context, PositionListener listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_talk_gridview_delete, this, true);
        this.listener = listener;
        picImage = (RoundImageView) findViewById(R.id.img_pic);
        deleteIcon = (ImageView) findViewById(R.id.img_delete);
    }

    public void bindPhoto(PhotoObject photo, int position) {
        // A null photo leaves the previous image, stored photo and icon listener untouched.
        if (photo != null) {
            this.photo = photo;
            deleteIcon.setOnClickListener(new TalkDeleteGridClickListener(this, position));
            com.bumptech.glide.Glide.with(getContext()).load("file://" + photo.getOriginalPath()).placeholder(R.mipmap.def_community_headimg).centerCrop().into(picImage);
        }
    }
}
