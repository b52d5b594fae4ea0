/*
 * Full-screen viewer for a list of images passed in the "urls" extra, opening at the "index"
 * extra. A pager adapter builds one page per image: images more than twice as tall as wide load
 * into an inflated XImageView layout, and the others into PhotoViews cached by position, both
 * through Glide with listener targets. The info text starts as position/total, and the save button
 * downloads the current page's image through FileDownLoad.
 */
package com.dordelio.teaworm.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.entity.ImageObject;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.FileDownLoad;
import com.dordelio.teaworm.library.ximageview.XImageView;
import com.dordelio.teaworm.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import uk.co.senab.photoview.PhotoView;

public class PictureScanActivity extends BaseActivity {

    /**
     * Zero-based start page; it stays 0 when the extra is absent.
     */
    private int index = 0;
    public static final String TRANSITION_NAME = "picture";
    /**
     * Null when the extras carry no urls list, and then no adapter is set at all.
     */
    ArrayList<ImageObject> images = null;
    @Bind(value = R.id.view_pager)
    protected ViewPager viewPager;

    @Bind(value = R.id.text_info)
    protected TextView mInfoText;

    ImagePagerAdapter adapter;

    int pendingIndex = 0;

    @Override
    protected void initViewsAndEvents() {

        if (images != null) {
            adapter = new ImagePagerAdapter();
            adapter.setItemClickListener(new PictureScanBackButtonListener(this));
            viewPager.setAdapter(adapter);
            viewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dimen_5));
            viewPager.addOnPageChangeListener(new PictureScanPageChangeListener(this));
            // Example: index 2 with 5 images shows "3/5".
            mInfoText.setText((index + 1) + "/" + images.size());
            // Called after setAdapter, so ViewPager clamps an index past the end to the last page.
            viewPager.setCurrentItem(index);
            ViewCompat.setTransitionName(viewPager, TRANSITION_NAME);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_picture_scan;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // getParcelableArrayList returns null when the key is missing, which leaves images null.
        images = extras.getParcelableArrayList("urls");
        if (extras.containsKey("index")) {
            index = extras.getInt("index");
        }
    }

    @OnClick(R.id.imgbtn_back)
    protected void onBackClick() {
        finish();
    }

    @OnClick(R.id.txt_save)
    protected void onSaveImgClick() {
        // Returns early when CommonUtils.isFastDoubleClick reports a rapid repeat tap.
        if (!CommonUtils.isFastDoubleClick()) {
            int currentItem = viewPager.getCurrentItem();
            // Also covers an empty list, where currentItem is 0 but size is 0.
            if (images != null && currentItem >= 0 && currentItem < images.size()) {
                ImageObject image = images.get(currentItem);
                FileDownLoad fileDownLoad = new FileDownLoad(this);
                fileDownLoad.setFileListener(new PictureSaveDownloadListener(this));
                // The outcome of the download is reported to PictureSaveDownloadListener.
                fileDownLoad.downImageFile(image.getImage());
            }
        }
    }


    /**
     * Inner class, so it reads the activity's images list directly; pages are created per position
     * and removed in destroyItem.
     */
    class ImagePagerAdapter extends PagerAdapter {

        /**
         * A page rebuilt after destroyItem reuses its cached PhotoView, settings and tap listener;
         * tall-image pages are not cached.
         */
        private HashMap<Integer, PhotoView> photoViews = new HashMap<>();

        public void setItemClickListener(View.OnClickListener itemClickListener) {
            clickListener = itemClickListener;
        }

        View.OnClickListener clickListener;

        public ImagePagerAdapter() {

        }

        @Override
        public int getCount() {
            // With no images there are 0 pages, so instantiateItem is never called.
            return images == null ? 0 : images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's view is its own key, which is why instantiateItem returns the view.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public PhotoView getPhotoView(int pos) {
            return photoViews.get(pos);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageObject imageObject = images.get(position);
            View view = null;
            // A null ImageObject adds no view and returns null as the key.
            if (imageObject != null) {
                int height = imageObject.getHeight();
                int width = imageObject.getWidth();
                // Float division: 2400 high by 1000 wide gives 2.4, over 2, so the tall layout;
                // 2000 by 1000 gives exactly 2 and uses PhotoView, as do zero sizes, which skip
                // the division.
                if (height != 0 && width != 0 && (float) height / width > 2) {
                    view = createTallImageView(container, imageObject);
                } else {
                    view = createPhotoView(position, container, imageObject);
                }
                container.addView(view, 0);

            }
            return view;
        }

        private View createTallImageView(final ViewGroup container, ImageObject imageObject) {
            // Inflated without a parent, so the XML root's layout attributes are dropped.
            View tallView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_scan_image, null);
            // The holder carries the XImageView to PictureScanGlideTarget, which receives the
            // loaded image.
            final ImageHolder holder = new ImageHolder();
            holder.imageView = (XImageView) tallView.findViewById(R.id.xImageView);
            com.bumptech.glide.Glide.with(PictureScanActivity.this.getApplicationContext()).load(imageObject.getImage())
                    .placeholder(R.mipmap.def_community_vertical)
                    .into(new PictureScanGlideTarget(this,holder));
            return tallView;
        }

        /**
         * Draws the Drawable into a new bitmap of its intrinsic size, ARGB_8888 unless it is
         * opaque, in which case RGB_565; createBitmap throws when the intrinsic width or height is
         * 0 or -1.
         */
        public Bitmap toImage(Drawable image) {

            Bitmap bitmap = Bitmap.createBitmap(image.getIntrinsicWidth(), image.getIntrinsicHeight(),
                    image.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
            image.draw(canvas);
            return bitmap;
        }

        private View createPhotoView(int position, final ViewGroup container, ImageObject imageObject) {
            // On a later visit to the same position the cached view keeps its settings, and only
            // the image is loaded again.
            PhotoView photoView = photoViews.get(position);
            if (photoView == null) {
                photoView = new PhotoView(container.getContext());
                ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                photoView.setLayoutParams(layoutParams);
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Pinch zoom is limited to between 1x and 4x.
                photoView.setMaximumScale(4f);
                photoView.setMinimumScale(1f);
                photoViews.put(position, photoView);
                photoView.setOnPhotoTapListener(new PictureScanPhotoTapListener(this));
            }
            // Glide is tied to the application context, so these loads do not follow this
            // activity's lifecycle.
            com.bumptech.glide.Glide.with(PictureScanActivity.this.getApplicationContext().getApplicationContext())
                    .load(imageObject.getImage())
                    .placeholder(R.mipmap.def_community_headimg).centerCrop()
                    .into(new PictureScanPhotoTarget(this, photoView));
            return photoView;
        }
    }

    /**
     * Holds the tall-image view for the Glide target.
     */
    class ImageHolder {
        XImageView imageView;
    }
}
