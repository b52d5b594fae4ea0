/*
 * Fills a three-column grid with PhotoObject cells, optionally preceded by a camera cell. When
 * hasCamera is set, positions shift by one: getCount adds a cell, getItem and getView subtract one
 * before indexing photos, and position 0 becomes the camera cell wired to cameraClickListener.
 * Cell size comes from the screen width through updateItemSize.
 */
package com.dordelio.teaworm.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.PhotoObject;
import com.dordelio.teaworm.listener.PhotoActionListener;
import com.dordelio.teaworm.ui.holder.PhotoItemView;
import com.dordelio.teaworm.ui.holder.PhotographHolder;

import java.util.ArrayList;

public class PhotoGridAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<PhotoObject> photos;
    private PhotoActionListener listener;
    private View.OnClickListener cameraClickListener;

    /**
     * Changing it alters the count and every position mapping, and setHasCamera does not refresh
     * the grid by itself.
     */
    private boolean hasCamera = false;
    private int itemSize = 0;
    private int columnCount = 3;
    private AbsListView.LayoutParams layoutParams;
    private boolean showNames;

    public PhotoGridAdapter(Context context, ArrayList<PhotoObject> photos, int screenWidth, PhotoActionListener photoListener, View.OnClickListener cameraClickListener, boolean showNames) {
        this.photos = photos;
        this.listener = photoListener;
        this.cameraClickListener = cameraClickListener;
        this.context = context;
        this.showNames = showNames;
        updateItemSize(screenWidth);
    }

    public void setPhotos(ArrayList<PhotoObject> photos) {
        this.photos = photos;
    }

    /**
     * Three columns share the width that remains after two gaps and a margin on each side, and
     * integer division drops any remainder. For example, a 1080 px width with a 16 px gap and a 20
     * px margin gives (1080 - 32 - 40) / 3 = 336 px.
     */
    public void updateItemSize(int screenWidth) {
        int columnSpace = context.getResources().getDimensionPixelSize(R.dimen.dimen_8);
        int temp = context.getResources().getDimensionPixelOffset(R.dimen.dimen_10);
        itemSize = (screenWidth - columnSpace * (columnCount - 1) - temp * 2) / columnCount;
        layoutParams = new AbsListView.LayoutParams(itemSize, itemSize);

    }

    public void setHasCamera(boolean hasCamera) {
        this.hasCamera = hasCamera;
    }

    public boolean getHasCamera() {
        return hasCamera;
    }

    @Override
    public int getCount() {
        int count;
        if (this.photos == null) {
            count = 0;
        } else {
            count = this.photos.size();
        }

        // the camera entry takes an extra first cell
        if (this.hasCamera) {
            count++;
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        if (this.hasCamera) {
            // With the camera first, grid position 1 maps to photo 0, and position 0 maps to -1,
            // which returns null.
            i--;
        }
        if (i < 0 || i >= this.photos.size()) {
            return null;
        } else {
            return this.photos.get(i);
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (this.hasCamera && position == 0) {
            // A new camera cell is built on every call, and the recycled view is not reused for
            // it.
            PhotographHolder holder = new PhotographHolder(viewGroup.getContext(), this.cameraClickListener);
            view = holder;
            holder.setLayoutParams(this.layoutParams);
        } else {
            PhotoItemView photoView;
            // A view that came from the camera slot fails the instanceof test, so it is never
            // bound as a photo.
            if (view == null || !(view instanceof PhotoItemView)) {
                photoView = new PhotoItemView(viewGroup.getContext(), this.listener, this.showNames);
                photoView.setLayoutParams(this.layoutParams);
                photoView.setTag(photoView);
                view = photoView;
            } else {
                photoView = (PhotoItemView) view;
            }
            if (this.hasCamera) {
                position--;
            }
            // bindPhoto receives the photo index, not the grid position.
            photoView.bindPhoto(this.photos.get(position), position);
        }
        return view;
    }
}
