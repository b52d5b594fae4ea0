/*
 * Shows one community image in a RatioImageView with a tag overlay, both taken from an inflated
 * layout. The constructor reads `type` from the singleType XML attribute, and setImageObject later
 * uses it to pick a loading path. That path depends on `type` and on whether the image's width and
 * height are known. Each path builds an image URL through ImageParameterUtil, sets the size and
 * scale type on the RatioImageView, and loads the URL with Glide. Call setType before
 * setImageObject, because the type is read only at the moment the image is set.
 */
package com.dordelio.teaworm.library.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dordelio.teaworm.library.R;
import com.dordelio.teaworm.library.entity.ImageObject;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;
import com.dordelio.teaworm.library.utils.Logger;

/**
 * 单图标示界面
 */
public class SingleSignImageView extends RelativeLayout {
    private RatioImageView mImageView;
    private TextView mTag;
    /**
     * Stored by setImageObject and read by the load methods below, so it must be set before any of
     * them run.
     */
    private ImageObject mImageObject;
    /**
     * 0代表非社区中的图片,1代表社区多图的图片
     */
    private int type = 0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ImageObject getImageObject() {
        return mImageObject;
    }

    /**
     * imageObject must be non-null. Example with type 0: a 1200x400 image gives factor 3.0, so the
     * tag is shown and the image loads at a fixed 560x350.
     */
    public void setImageObject(ImageObject imageObject) {
        this.mImageObject = imageObject;

        int wight = imageObject.getWidth();
        int height = imageObject.getHeight();

        // Both sides must be non-zero: a zero height would make the division meaningless, and such
        // images go to the unknown-size path instead.
        if (wight != 0 && height != 0) {
            // The cast makes the division floating point, so 300/400 gives 0.75 rather than 0.
            float factor = (float) wight / height;
            // The tag marks images wider than 2:1 or taller than 1:2.
            if (factor > 2 || factor < .5) {
                mTag.setVisibility(View.VISIBLE);
            } else {
                mTag.setVisibility(View.GONE);
            }

            // Multi-image cells always use the square loader, whatever the aspect ratio.
            if (type == 1) {
                moreWidthHeight();
            } else {
                singleWithWidhtHeight(factor, wight, height);
            }

        } else {
            // Without a known size the ratio can't be judged, so the tag stays hidden.
            mTag.setVisibility(View.GONE);
            if (type == 1) {
                moreWidthHeight();
            } else {
                singleNoWidthHeight();
            }
        }

    }


    public SingleSignImageView(Context context) {
        this(context, null);
    }

    public SingleSignImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleSignImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The TypedArray is recycled right after the read because it is a shared resource.
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.SingleSignImageView, defStyleAttr, 0);
        type = attributes.getInt(R.styleable.SingleSignImageView_singleType, 0);
        attributes.recycle();

        // Views are created after `type` is read, and before any setImageObject call can reach
        // mTag or mImageView.
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent and then added as this view's only child.
        View layout = LayoutInflater.from(
                getContext()).inflate(R.layout.view_single_img_layout, null);
        mImageView = (RatioImageView) layout.findViewById(R.id.ration_single);
        mTag = (TextView) layout.findViewById(R.id.img_tag);
        addView(layout);

    }

    /**
     * 多图
     */
    private void moreWidthHeight() {
        //矩形边长
        int more_talk_img_width = getContext().getResources().getDimensionPixelOffset(R.dimen.more_talk_img_width);
        // The URL is built for a square of the dimension-resource side.
        String imgUrl = ImageParameterUtil.getMoreTalkImage(mImageObject.getImage(), more_talk_img_width);

        mImageView.setMaxSize(0, 0);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mImageView.setOriginalSize(1, 1);
        Logger.e("多图_" + imgUrl);
        // The application context keeps the Glide request independent of any Activity lifecycle,
        // and the override matches the square cell.
        Glide.with(getContext().getApplicationContext()).load(imgUrl)
                .placeholder(R.mipmap.def_community_headimg).override(more_talk_img_width, more_talk_img_width).into(mImageView);

    }

    private void singleWithWidhtHeight(float factor, int wight, int height) {

        String singleTalkImage = ImageParameterUtil.getSingleTalkImage(getContext(), mImageObject.getImage(), wight, height);
        Logger.e("单图_" + singleTalkImage);
        // The dimension resources are scaled by SCALE_VALUE and then truncated to int pixels.
        int maxWidth = (int) (getContext().getResources().getDimensionPixelOffset(R.dimen.single_talk_max_width) * ImageParameterUtil.SCALE_VALUE);
        int maxHeight = (int) (getContext().getResources().getDimensionPixelOffset(R.dimen.single_talk_max_height) * ImageParameterUtil.SCALE_VALUE);
        Logger.v("maxWidht_" + maxWidth + ",maxHeight_" + maxHeight);
        mImageView.setMaxSize(maxWidth, maxHeight);

        // Extreme ratios get a fixed crop size: 560x350 for wide images, or 310x580 for tall ones
        // below. Other ratios keep their own size with FIT_XY and decode at half size. For
        // example, 800x600 gives factor 1.33, which lands in the third branch with an override of
        // 400x300.
        if (factor > 2) {
            mImageView.setOriginalSize(560, 350);
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // DiskCacheStrategy.SOURCE caches the downloaded original, whereas the RESULT branches
            // below cache the resized output.
            Glide.with(getContext().getApplicationContext()).load(singleTalkImage)
                    .placeholder(R.mipmap.def_community_transverse).diskCacheStrategy(DiskCacheStrategy.SOURCE).override(560, 350).into(mImageView);

        } else if (factor < .5) {
            mImageView.setOriginalSize(310, 580);
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext().getApplicationContext()).load(singleTalkImage)
                    .placeholder(R.mipmap.def_community_vertical).diskCacheStrategy(DiskCacheStrategy.SOURCE).override(310, 580).into(mImageView);

        } else if (factor > 1) {
            mImageView.setOriginalSize(wight, height);
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(getContext().getApplicationContext()).load(singleTalkImage)
                    .placeholder(R.mipmap.def_community_transverse).diskCacheStrategy(DiskCacheStrategy.RESULT).override(wight / 2, height / 2).into(mImageView);

        } else {
            //宽比例小于高比例
            mImageView.setOriginalSize(wight, height);
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(getContext().getApplicationContext()).load(singleTalkImage)
                    .placeholder(R.mipmap.def_community_vertical).diskCacheStrategy(DiskCacheStrategy.RESULT).override(wight / 2, height / 2).into(mImageView);
        }

    }

    /**
     * 宽高比例未知
     */
    private void singleNoWidthHeight() {
        // Passing 0, 0 asks for the URL without size information.
        String singleTalkImage = ImageParameterUtil.getSingleTalkImage(getContext(), mImageObject.getImage(), 0, 0);

        int defaultWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.default_w);
        int defaultHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.default_h);
        // The dimension resources stand in for the unknown real size, and the image is
        // center-cropped into them.
        mImageView.setOriginalSize(defaultWidth, defaultHeight);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Logger.e("单图_" + singleTalkImage);
        Glide.with(getContext().getApplicationContext()).load(singleTalkImage)
                .placeholder(R.mipmap.def_community_transverse).override(defaultWidth, defaultHeight).into(mImageView);

    }
}
