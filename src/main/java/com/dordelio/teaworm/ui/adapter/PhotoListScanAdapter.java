/*
 * Shows a list of local photos as zoomable PhotoView pages in a ViewPager. Views are cached in
 * photoViews by position. instantiateItem reuses or creates the view for a position, adds it to
 * the container and loads the photo's file path with Glide. destroyItem removes the view from both
 * the container and the cache, so getPhotoView returns a view only for pages that are currently
 * alive.
 */
package com.dordelio.teaworm.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.PhotoObject;

import java.util.ArrayList;
import java.util.HashMap;

import uk.co.senab.photoview.PhotoView;

public class PhotoListScanAdapter extends PagerAdapter {
    private ArrayList<PhotoObject> photos;
    private Context context;
    //分别存储每一个页面显示的view
    private HashMap<Integer, PhotoView> photoViews = new HashMap<Integer, PhotoView> ();

    public PhotoListScanAdapter(ArrayList<PhotoObject> photos, Context context) {
        this.photos = photos;
        this.context = context;
    }

    /**
     * Replaces the list without notifying the pager; cached views keep the positions they already
     * had.
     */
    public void setPhotos(ArrayList photos) {
        this.photos = photos;
    }

    /**
     * Returns null past the end of the list or when no list is set; negative indexes are not
     * checked.
     */
    public PhotoObject getPhoto(int index) {
        return photos != null && index < photos.size () ? photos.get (index) : null;
    }

    @Override
    public int getCount() {
        return photos == null ? 0 : photos.size ();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Looks the view up by position instead of using object; a position missing from the cache
        // is ignored.
        PhotoView view = photoViews.get (position);
        if (view != null) {
            container.removeView (view);
            photoViews.remove (position);
        }
    }

    public PhotoView getPhotoView(int position) {
        return photoViews.get (position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoObject photo = photos.get (position);
        PhotoView photoView = photoViews.get (position);
        if (photoView == null) {
            photoView = new PhotoView (container.getContext ());
            photoView.setScaleType (ImageView.ScaleType.FIT_CENTER);
            // Zoom is limited to between 1x and 4x of the fitted size.
            photoView.setMaximumScale (4f);
            photoView.setMinimumScale (1.0f);
            photoViews.put (position, photoView);
        }
        container.addView (photoView, 0);
        com.bumptech.glide.Glide.with(context).load ("file://" + photo.getOriginalPath ()).placeholder (R.mipmap.def_community_headimg).into (photoView);
        return photoView;
    }
}
