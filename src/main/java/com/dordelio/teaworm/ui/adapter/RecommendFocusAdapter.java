/*
 * Backs a list of recommended accounts to follow. Each row shows a nickname, description,
 * certification icon, avatar and check mark. setItems also rebuilds userIds from the new list in
 * the same order, so getUserIds gives one id per item, duplicates included. getView reuses rows
 * through a holder stored as the view tag, and on every bind it attaches new click listeners for
 * the row and the check mark, each built with this adapter and the row position.
 */
package com.dordelio.teaworm.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.RecommendFocusObject;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;
import com.dordelio.teaworm.library.widgets.RoundImageView;
import com.dordelio.teaworm.listener.PositionListener;
import com.dordelio.teaworm.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Comments:推荐关注adapter
 */
public class RecommendFocusAdapter extends BaseAdapter {
    private Context context;

    /**
     * Package-visible listener set through setSelectListener; nothing in this class reads it.
     */
    PositionListener selectListener;

    /**  推荐关注数据源集合 */
    private ArrayList<RecommendFocusObject> items;

    /**
     * Ids in the same order as items; cleared and refilled on each setItems call.
     */
    private ArrayList<String> userIds = new ArrayList<> ();

    public RecommendFocusAdapter(Context context){
        this.context = context;
    }

    /**
     * items must be non-null, because its size is read before it is stored. No
     * notifyDataSetChanged is issued here.
     */
    public void setItems(ArrayList<RecommendFocusObject> items) {
        userIds.clear();
        for (int i = 0; i < items.size (); i++) {
            String userId = items.get (i).getUserId ();
            userIds.add (userId);
        }
        this.items = items;
    }

    public ArrayList<RecommendFocusObject> getItems() {
        return items;
    }

    public void setSelectListener(PositionListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public int getCount() {
        return items == null?0:items.size ();
    }

    @Override
    public Object getItem(int position) {
        // Returns null only when no list is set; a position out of range throws from
        // ArrayList.get.
        return items == null?null:items.get (position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final RecommendFocusHolder holder;
        if(view == null){
            view = LayoutInflater.from (context).inflate (R.layout.recommend_focus_item, null);
            holder = new RecommendFocusHolder ();
            holder.layout = (LinearLayout)view.findViewById (R.id.layout_recommend);
            holder.nicknameText = (TextView)view.findViewById (R.id.txt_recommend_nickname);
            holder.headImage = (RoundImageView) view.findViewById (R.id.img_recommend_headimg);
            holder.signImage = (ImageView)view.findViewById (R.id.img_recommend_sign);
            holder.descriptionText = (TextView)view.findViewById (R.id.txt_recommend_comment);
            holder.checkImage = (ImageView)view.findViewById (R.id.img_recommend_check);
            view.setTag (holder);
        }else{
            holder = (RecommendFocusHolder)view.getTag ();
        }
        // Indexed without a null check: getCount returns 0 when items is null, so getView is only
        // asked for positions inside the list.
        RecommendFocusObject object = items.get (position);
        holder.nicknameText.setText (object.getNickName ());
        holder.descriptionText.setText (object.getDescription ());
        // ToastUtils picks the certification icon from the status value.
        ToastUtils.setCertificationIcon (holder.signImage, object.getAuthentStatus ());
        com.bumptech.glide.Glide.with(context).load (ImageParameterUtil.getContactHeadImg (object.getHeadImg ())).placeholder (R.mipmap.def_community_headimg).centerCrop ().crossFade ().into (holder.headImage);
        // Both branches set an image because recycled rows would otherwise keep the check state of
        // an earlier item.
        if(object.isSelect ()){
            holder.checkImage.setImageResource (R.mipmap.ic_recommend_check);
        }else{
            holder.checkImage.setImageResource (R.mipmap.ic_recommend_checked);
        }
        // Listeners are rebuilt on each bind so they carry the current position, not the position
        // the recycled view was first bound to.
        holder.layout.setOnClickListener (new RecommendFocusNoDoubleClickListener (this, position));
        holder.checkImage.setOnClickListener (new RecommendFocusClickListener (this,position));
        return view;
    }

    /**
     * Returns the field itself, so changes the caller makes affect the adapter's id list.
     */
    public ArrayList<String> getUserIds() {
        return userIds;
    }

    class RecommendFocusHolder{
        LinearLayout layout;
        TextView nicknameText;
        RoundImageView headImage;
        ImageView signImage;
        TextView descriptionText;
        ImageView checkImage;
    }
}
