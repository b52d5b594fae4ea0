/*
 * Shows one collected tea house in a list row. The constructor caches the round thumbnail and four
 * text views, and bindTeaHouse copies a CollectObject's image, title, address, category and
 * distance into them on every bind.
 */
package com.dordelio.teaworm.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.CollectObject;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;
import com.dordelio.teaworm.library.widgets.RoundImageView;

public class CollectTeaHouseViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    RoundImageView thumbImg;
    TextView titleTxt ;
    TextView addressTxt ;
    TextView distanceTxt ;
    TextView categoryTxt;
    public CollectTeaHouseViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        thumbImg = (RoundImageView) itemView.findViewById(R.id.civ_thImg);
        titleTxt = (TextView) itemView.findViewById(R.id.txt_thTitle);
        addressTxt = (TextView) itemView.findViewById(R.id.txt_thAddress);
        distanceTxt = (TextView) itemView.findViewById(R.id.txt_thDistance);
        categoryTxt= (TextView) itemView.findViewById(R.id.txt_teaHouseteaCategory);
    }

    public void bindTeaHouse (CollectObject teaHouse){
        // The thumbnail path is run through ImageParameterUtil.getCollect, the same helper the
        // post and video holders use. Glide shows the placeholder until the cropped image arrives.
        com.bumptech.glide.Glide.with(context).load(ImageParameterUtil.getCollect(teaHouse
                .getThImg()))
                .placeholder(R.mipmap.def_community_headimg).centerCrop().into(thumbImg);
        titleTxt.setText(teaHouse.getThTitle());
        addressTxt.setText(teaHouse.getThAddress());
        categoryTxt.setText(teaHouse.getTeaHouseteaCategory());
        // The distance is set without any unit or label added here.
        distanceTxt.setText(teaHouse.getThDistance());
    }
}
