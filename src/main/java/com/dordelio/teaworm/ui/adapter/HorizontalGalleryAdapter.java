/*
 * RecyclerView adapter for a horizontal strip of round, center-cropped images. Each cell is sized
 * so three fit across the parent. It binds an image URL from ImageParameterUtil through Glide, and
 * gets a GalleryClickListener that opens the full-screen viewer at its position.
 */
package com.dordelio.teaworm.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.entity.ImageObject;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;
import com.dordelio.teaworm.library.widgets.RoundImageView;

import java.util.ArrayList;

public class HorizontalGalleryAdapter extends RecyclerView.Adapter {

    Context context;
    ArrayList<ImageObject> images = new ArrayList<>();

    public HorizontalGalleryAdapter(Context context, ArrayList<ImageObject> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RoundImageView gallery = (RoundImageView) LayoutInflater.from(context).inflate(R.layout.item_th_horizontal_gallery, parent, false);
        gallery.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int value = context.getResources().getDimensionPixelOffset(R.dimen.size_10px);
        int width = parent.getWidth();
        int height = parent.getHeight();
        // Width is a third of the parent after removing two gaps of size_10px; e.g. parent 1000px
        // and gap 10px give (1000 - 20) / 3 = 326px. It uses the parent's size at creation, so a
        // parent not yet laid out gives 0.
        gallery.setLayoutParams(new ViewGroup.LayoutParams((width - (value * 2)) / 3, height));
        return new GalleryHolder(gallery);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ImageObject imageObject = images.get(position);
        // onCreateViewHolder inflates the root as a RoundImageView, so this check passes for
        // holders made there.
        if (holder.itemView instanceof ImageView) {
            com.bumptech.glide.Glide.with(context).load(ImageParameterUtil.getHouseGallery(imageObject.getImage()))
                    .placeholder(R.mipmap.def_house_gallery).into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(new GalleryClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty.
        return images == null || images.isEmpty() ? 0 : images.size();
    }

    static class GalleryHolder extends RecyclerView.ViewHolder {
        GalleryHolder(View itemView) {
            super(itemView);
        }
    }
}
