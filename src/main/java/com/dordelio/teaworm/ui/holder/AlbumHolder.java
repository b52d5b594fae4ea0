/*
 * Row view for an album picker that inflates its own layout. The constructor inflates
 * item_album_layout into this LinearLayout and caches the image, check icon, name and count views.
 * bindAlbum then overwrites every one of them from an AlbumObject, so the same instance can show
 * another album.
 */
package com.dordelio.teaworm.ui.holder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.AlbumObject;

public class AlbumHolder extends LinearLayout {

    private ImageView albumImage;
    private ImageView checkIcon;
    private TextView nameText;
    private TextView countText;

    public AlbumHolder(Context context) {
        this(context, null);
    }

    public AlbumHolder(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Passing true attaches the inflated layout to this view, so the findViewById calls below
        // search its children.
        LayoutInflater.from(context).inflate(R.layout.item_album_layout, this, true);
        albumImage = (ImageView) findViewById(R.id.image_album);
        checkIcon = (ImageView) findViewById(R.id.image_index);
        nameText = (TextView) findViewById(R.id.txt_name);
        countText = (TextView) findViewById(R.id.text_count);
    }

    /**
     * A null album leaves the previous content in place. The check icon switches between VISIBLE
     * and GONE, so an unchecked album takes no space for it. The count is shown with a fixed unit
     * character after it, so 12 is displayed as 12 followed by that character.
     */
    public void bindAlbum(AlbumObject album) {
        if (album != null) {
            com.bumptech.glide.Glide.with(getContext()).load(album.getRecent()).placeholder(R.mipmap.def_community_headimg).centerCrop().into(albumImage);
            if (album.isCheck()) {
                checkIcon.setVisibility(VISIBLE);
            } else {
                checkIcon.setVisibility(GONE);
            }
            nameText.setText(album.getName());
            countText.setText(album.getCount() + "张");
        }
    }
}
