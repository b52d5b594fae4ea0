/*
 * Shows a grid of images in a topic chat. Each cell loads its image through
 * ImageParameterUtil.getPersonalHeadImg and shows the same fixed caption. A recycled view is
 * reused only when its tag is a TalkGridHolder; otherwise a new cell is inflated. A click listener
 * built with this adapter and the position is attached to the image only when selectListener is
 * set.
 */
package com.dordelio.teaworm.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.entity.ImageObject;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;
import com.dordelio.teaworm.listener.PositionListener;

import java.util.ArrayList;

/**
 * Comments:主题聊天中gridAdapter
 */
public class TalkGridAdapter extends BaseAdapter {

    /** 数据源 */
    private ArrayList<ImageObject> images;

    /**
     * Stores the list without notifying; callers call notifyDataSetChanged to refresh the grid.
     */
    public void setImages(ArrayList<ImageObject> images) {
        this.images = images;
    }

    PositionListener selectListener;

    public PositionListener getSelectListener() {
        return selectListener;
    }

    public void setSelectListener(PositionListener selectListener) {
        this.selectListener = selectListener;
    }

    private Context context;

    public TalkGridAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getCount() {
        return images == null?0:images.size ();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does not guard against a null list.
        return images.get (position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final TalkGridHolder holder;
        // The instanceof check keeps a view whose tag is missing or of another type from reaching
        // the cast below.
        if(view == null || !(view.getTag () instanceof  TalkGridHolder)){
            holder = new TalkGridHolder ();
            view = LayoutInflater.from (context).inflate (R.layout.item_talk_grid_view,null);
            holder.image = (ImageView)view.findViewById(R.id.img_talk);
            holder.describeText = (TextView)view.findViewById (R.id.txt_discribe);
            view.setTag (holder);
        }else{
            holder = (TalkGridHolder)view.getTag ();
        }
        // Nothing clears the image listener when selectListener is null, so a recycled cell keeps
        // any listener from an earlier bind.
        if(selectListener != null){
            holder.image.setOnClickListener (new TalkGridClickListener (this,position));
        }
        ImageObject imageObject = images.get (position);
        com.bumptech.glide.Glide.with(context).load(ImageParameterUtil.getPersonalHeadImg (imageObject.getImage ())).placeholder(R.mipmap.def_community_headimg).centerCrop().crossFade().into(holder.image);
        // Every cell gets the same caption text, whatever its image.
        holder.describeText.setText ("长图");
        return view;
    }

    static final class TalkGridHolder{
        ImageView image;
        TextView describeText;
    }
}
