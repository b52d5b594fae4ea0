/*
 * Home-feed row for a user entry. After HomeItemHolder places the date header, bindItem loads the
 * avatar and type icon and sets the title. When a PositionListener is given, the whole row and the
 * avatar each get their own listener class, both bound to the same position.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.HomePageObject;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;
import com.dordelio.teaworm.listener.PositionListener;

public class UserItemHolder extends HomeItemHolder {
    ImageView headImage;
    ImageView typeImage;
    TextView titleText;

    public UserItemHolder(View view) {
        super(view);
        headImage = (ImageView) view.findViewById(R.id.img_item_headImage);
        typeImage = (ImageView) view.findViewById(R.id.img_item_type);
        titleText = (TextView) view.findViewById(R.id.txt_item_title);
    }

    @Override
    public void bindItem(Object item, int position, PositionListener listener) {
        // When called through HomeItemHolder.bindItem, the item has already passed a null check
        // there, so it is used without one here.
        HomePageObject object = (HomePageObject) item;
        // The avatar path first goes through ImageParameterUtil.getTeawormHeadImg, and a
        // placeholder shows until the image arrives.
        com.bumptech.glide.Glide.with(context).load(ImageParameterUtil.getTeawormHeadImg(object.getHeadImage())).placeholder(R.mipmap.def_community_headimg).centerCrop().crossFade().into(headImage);
        com.bumptech.glide.Glide.with(context).load(object.getIcon()).centerCrop().into(typeImage);
        titleText.setText(object.getTitle());
        // Click listeners are replaced only when a listener is supplied.
        if (listener != null) {
            itemView.setOnClickListener(new UserClickListener(this, listener, position));
            headImage.setOnClickListener(new UserAvatarClickListener(this, listener, position));
        }
    }
}
