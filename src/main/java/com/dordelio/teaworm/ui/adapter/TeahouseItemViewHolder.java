/*
 * Binds one tea house card in a RecyclerView. The constructor looks up all child views once. bind
 * then fills the texts from a TeahouseItemObject, switches the notice, "more", business and free
 * indicators on or off, loads a blurred background through Glide and ImageParameterUtil, and
 * attaches a click handler that carries the position.
 */
package com.dordelio.teaworm.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.TeahouseItemObject;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;
import com.dordelio.teaworm.library.utils.Logger;
import com.dordelio.teaworm.listener.PositionListener;

public class TeahouseItemViewHolder extends RecyclerView.ViewHolder {
    private ImageView backgroundImage;
    private ImageView freeIcon;
    private TextView moreText;
    private TextView nameText;
    private TextView noticeText;
    private FrameLayout container;
    private Context context;
    private TextView addressText;
    private TextView distanceText;
    private ImageView subscribeIcon;
    private TextView typeText;

    public TeahouseItemViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        this.container = (FrameLayout) itemView.findViewById(R.id.content_layout);
        this.noticeText = (TextView) itemView.findViewById(R.id.txt_notice);
        this.backgroundImage = (ImageView) itemView.findViewById(R.id.bg_image);
        this.moreText = (TextView) itemView.findViewById(R.id.txt_more);
        this.nameText = (TextView) itemView.findViewById(R.id.txt_name);
        this.typeText = (TextView) itemView.findViewById(R.id.txt_type);
        this.addressText = (TextView) itemView.findViewById(R.id.txt_address);
        this.distanceText = (TextView) itemView.findViewById(R.id.txt_distance);
        this.subscribeIcon = (ImageView) itemView.findViewById(R.id.img_subscribe);
        this.freeIcon = (ImageView) itemView.findViewById(R.id.img_free);
    }

    public void bind(TeahouseItemObject object, int position, PositionListener listener) {
        // setVisibility takes Android's View constants, where 8 is GONE and 0 is VISIBLE. An empty
        // notice hides both the notice and its "more" label.
        if (CommonUtils.isEmpty(object.getNotice())) {
            this.noticeText.setVisibility(8);
            this.moreText.setVisibility(8);
        } else {
            // The "more" label appears only for notices of 10 or more characters; a 12-character
            // notice shows it and a 9-character notice hides it.
            if (object.getNotice().length() >= 10) {
                this.moreText.setVisibility(0);
            } else {
                this.moreText.setVisibility(8);
            }
            this.noticeText.setVisibility(0);
            this.noticeText.setText(object.getNotice());
        }
        Logger.i("url_" + object.getIconUrl());
        com.bumptech.glide.Glide.with(this.context).load(ImageParameterUtil.getTeaHouseBlur(object.getIconUrl(), 0)).placeholder(R.mipmap.def_teahouse_list).into(this.backgroundImage);
        this.nameText.setText(object.getName());
        this.typeText.setText(object.getScope());
        this.addressText.setText(object.getLocation());
        this.distanceText.setText(object.getDistance());
        // Each flag sets visibility in both directions, so a reused holder does not keep the
        // previous card's icons.
        if (object.getIsBusiness()) {
            this.subscribeIcon.setVisibility(0);
        } else {
            this.subscribeIcon.setVisibility(8);
        }
        if (object.getIsFree()) {
            this.freeIcon.setVisibility(0);
        } else {
            this.freeIcon.setVisibility(8);
        }
        // With a null listener no handler is attached, so the container keeps any click listener
        // it already had.
        if (listener != null) {
            this.container.setOnClickListener(new TeahouseItemClickListener(this, listener, position));
        }
    }
}
