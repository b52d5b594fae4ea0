/*
 * A RecyclerView adapter that shows a grid of square photo cells, with an add tile after the last
 * photo while fewer than maxCount photos are present. View type 0 is a photo cell and type 1 is
 * the add tile. The photos list is the same reference the caller passed in, so drag reordering
 * swaps entries in it and swiping removes entries from it directly. The cell size is computed
 * once, in the constructor, and every holder applies it when it is created.
 */
package com.dordelio.teaworm.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.PhotoObject;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.library.widgets.RoundImageView;
import com.dordelio.teaworm.listener.ItemMoveListener;

import java.util.ArrayList;
import java.util.Collections;

public class PhotoGridAdapter2 extends RecyclerView.Adapter implements ItemMoveListener {
    private int maxCount = 9;
    private int columns = 4;
    private AbsListView.LayoutParams itemLayoutParams;
    private Context context;
    protected ArrayList<PhotoObject> photos;
    OnPhotoClickListener photoClickListener;
    android.view.View.OnClickListener addClickListener;
    int itemHeight;
    OnStartDragListener dragListener;

    public PhotoGridAdapter2(int columns, int maxCount, int width, ArrayList<PhotoObject> photos, Context context,
            OnPhotoClickListener clickListener, android.view.View.OnClickListener addClickListener, OnStartDragListener dragListener) {
        super();
        this.maxCount = maxCount;
        this.columns = columns;
        this.photos = photos;
        this.context = context;
        this.photoClickListener = clickListener;
        this.addClickListener = addClickListener;
        this.dragListener = dragListener;
        // This must run after context is assigned because it reads dimension resources, and before
        // any holder is created because holders apply itemLayoutParams.
        calculateItemSize(width);
    }

    public int getItemHeight() {
        return itemHeight;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_talk_add_grad, parent, false);
            holder = new AddPhotoViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_talk_gridview_delete,
                    parent, false);
            holder = new PhotoViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only photo cells carry per-position data; the add tile is fully set up in its
        // constructor.
        if (getItemViewType(position) == 0) {
            PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
            photoViewHolder.bindPhoto(photos.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields one cell, the add tile.
        if (photos == null || photos.size() == 0) {
            return 1;
        } else {
            // The extra cell is the add tile, and the total is capped at maxCount. With maxCount
            // 9, three photos give 4 cells, and nine photos give min(10, 9) = 9, which hides the
            // add tile.
            return Math.min(photos.size() + 1, maxCount);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile sits at index photos.size(), but only while the list is below maxCount. For
        // example, with three photos, position 3 is type 1.
        if (photos == null || photos.size() == 0 || (photos.size() < maxCount && position == photos.size())) {
            return 1;
        }
        return 0;
    }


    @Override
    public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        // Both positions are read before the swap, while they still match the list.
        int fromPosition = srcHolder.getAdapterPosition();
        int toPosition = targetHolder.getAdapterPosition();
        Collections.swap(photos, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // Both holders are cast to PhotoViewHolder, so the drag helper must only hand over photo
        // cells.
        PhotoViewHolder from = (PhotoViewHolder) srcHolder;
        PhotoViewHolder to = (PhotoViewHolder) targetHolder;
        // The cached indexes are swapped so the listeners on each holder use the new positions
        // without a rebind.
        from.setPosition(toPosition);
        to.setPosition(fromPosition);
        Logger.i("from_" + srcHolder + ",to_" + targetHolder);
        return true;
    }

    @Override
    public void onItemSwiped(int pos) {
        photos.remove(pos);
        // A full refresh is used because removing an item can change both the item count and
        // whether the add tile appears.
        notifyDataSetChanged();
    }

    public void calculateItemSize(int width) {

        int spacing = context.getResources().getDimensionPixelSize(R.dimen.dimen_5);
        int parentPadding = context.getResources().getDimensionPixelSize(R.dimen.dimen_20) * 2;
        // Horizontal padding on both sides is removed, and the rest is split evenly among the
        // columns, with integer division dropping the remainder. For example, width 1080 with a
        // 40px padding gives (1080 - 80) / 4 = 250.
        int itemSide = (width - parentPadding) / columns;
        itemLayoutParams = new AbsListView.LayoutParams(itemSide, itemSide);
    }


    /**
     * Caches the bound photo and its index for the touch and delete listeners built in its
     * constructor.
     */
    class PhotoViewHolder extends RecyclerView.ViewHolder implements ItemActionListener {

        private ImageView imageView;
        private ImageView deleteView;
        PhotoObject photo;
        int position;
        Context context;

        public PhotoViewHolder(View view) {
            super(view);
            context = view.getContext();
            imageView = (RoundImageView) view.findViewById(R.id.img_pic);
            deleteView = (ImageView) view.findViewById(R.id.img_delete);
            // Every photo cell gets the same square size.
            view.setLayoutParams(itemLayoutParams);
            view.getViewTreeObserver().addOnPreDrawListener(new PhotoPreDrawListener(this, PhotoGridAdapter2.this,
                    view));
            view.setOnTouchListener(new PhotoTouchListener(this, PhotoGridAdapter2.this));
            deleteView.setOnClickListener(new PhotoDeleteClickListener(this, PhotoGridAdapter2.this));
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void bindPhoto(PhotoObject object, int position) {
            this.photo = object;
            this.position = position;
            // Loads the photo from its local file path with a placeholder, center-cropped into the
            // image view.
            com.bumptech.glide.Glide.with(context).load("file://" + object.getOriginalPath()).placeholder(R.mipmap.def_community_headimg).centerCrop().into(imageView);

        }

        @Override
        public void onPrimaryAction() {

        }

        @Override
        public void onSecondaryAction() {

        }
    }

    /**
     * The add tile has no bound data; clicks on its image go to AddPhotoClickListener together
     * with this adapter.
     */
    class AddPhotoViewHolder extends RecyclerView.ViewHolder implements ItemActionListener {

        private ImageView imageView;


        public AddPhotoViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.image_graph);
            view.setLayoutParams(itemLayoutParams);
            imageView.setOnClickListener(new AddPhotoClickListener(this, PhotoGridAdapter2.this));
        }

        @Override
        public void onPrimaryAction() {

        }

        @Override
        public void onSecondaryAction() {

        }
    }

    public interface OnPhotoClickListener {
        void onPhotoClick(PhotoObject object, int position);
    }

    /**
     * Receives the holder that should start being dragged.
     */
    public interface OnStartDragListener {
        void onStartDrag(RecyclerView.ViewHolder holder);
    }

}
