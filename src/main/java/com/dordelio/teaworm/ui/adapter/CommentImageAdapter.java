/*
 * Supplies square image cells to an AbsListView grid, which is why the item params are
 * AbsListView.LayoutParams, from a list of ImageObject. The constructor sizes the cells from the
 * screen width through updateItemSize. getView applies those params, loads each image with Glide
 * and attaches a click listener that reports the cell position through the shared listener field.
 */
package com.dordelio.teaworm.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.entity.ImageObject;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.listener.PositionListener;
import com.dordelio.teaworm.ui.holder.TalkDeleteGridHolder;

import java.util.ArrayList;

public class CommentImageAdapter extends BaseAdapter {
    private ArrayList<ImageObject> images;

    private Context context;
    private int itemSize = 0;
    private int columnCount = 5;
    private AbsListView.LayoutParams itemLayoutParams;
    /**
     * Package-private so that CommentImageClickListener and HouseImageClickListener can read it
     * when a click arrives.
     */
    PositionListener listener;

    public CommentImageAdapter(ArrayList<ImageObject> images, Context context, int screenWidth, PositionListener listener) {
        this.images = images;
        this.context = context;
        this.listener = listener;
        updateItemSize(screenWidth);
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Splits the screen width into five equal columns after subtracting four gaps and a fixed
     * margin, and integer division drops any remainder. For example, a 1080 px width with a 16 px
     * gap and a 70 px margin gives (1080 - 64 - 70) / 5 = 189 px. Only cells created after the
     * call get the new params.
     */
    public void updateItemSize(int screenWidth) {
        int columnSpace = context.getResources().getDimensionPixelSize(R.dimen.dimen_8);
        int temp = context.getResources().getDimensionPixelSize(R.dimen.dimen_35);
        itemSize = (screenWidth - columnSpace * (columnCount - 1) - temp) / columnCount;
        itemLayoutParams = new AbsListView.LayoutParams(itemSize, itemSize);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ImageObject imageObject = images.get(position);
        ImageViewHolder holder;
        // The recycled view and the holder in its tag are reused only when that view is a
        // TalkDeleteGridHolder. Any other view is replaced by a fresh inflation.
        if (view == null || !(view instanceof TalkDeleteGridHolder)) {
            holder = new ImageViewHolder();
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_house_comment_gridview, viewGroup, false);
            view.setLayoutParams(itemLayoutParams);
            holder.imageView = (ImageView) view.findViewById(R.id.img_content);
            view.setTag(holder);
        } else {
            holder = (ImageViewHolder) view.getTag();
        }
        String imageUrl;
        if(imageObject.getImage().startsWith("file:///")){
            imageUrl=imageObject.getImage();
        }else{
            imageUrl = ImageParameterUtil.getCollect(imageObject.getImage());
        }
        Logger.e("茶馆评论_"+imageUrl);
        com.bumptech.glide.Glide.with(viewGroup.getContext()).load(imageUrl).placeholder(R.mipmap.def_community_headimg).centerCrop().into(holder.imageView);
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each bind creates a new listener that captures this position, so a reused cell reports
        // its current index.
        holder.imageView.setOnClickListener(new CommentImageClickListener(this, position));
        return view;
    }

    static final class ImageViewHolder {
        ImageView imageView;
    }
}
