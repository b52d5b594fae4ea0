/*
 * Home-feed row for a video entry. After HomeItemHolder places the date header, bindItem fills the
 * background image, type icon, title and subtitle. Row clicks go to a VideoClickListener bound to
 * the position, which is set only when a listener is supplied.
 */
package com.dordelio.teaworm.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.HomePageObject;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;
import com.dordelio.teaworm.listener.PositionListener;

public class VideoItemHolder extends HomeItemHolder {
    ImageView bgImage;
    ImageView typeImage;
    TextView titleText;
    TextView subText;

    public VideoItemHolder(View view) {
        super(view);
        bgImage = (ImageView) view.findViewById(R.id.img_item_bg);
        typeImage = (ImageView) view.findViewById(R.id.img_item_type);
        titleText = (TextView) view.findViewById(R.id.txt_item_title);
        subText = (TextView) view.findViewById(R.id.txt_item_sub);
    }

    @Override
    public void bindItem(Object item, int position, PositionListener listener) {
        // When called through HomeItemHolder.bindItem, the item has already passed a null check
        // there, so it is used without one here.
        HomePageObject object = (HomePageObject) item;
        // The background path goes through ImageParameterUtil.getTeawormList and uses the list
        // placeholder while loading.
        com.bumptech.glide.Glide.with(context).load(ImageParameterUtil.getTeawormList(object.getImage())).placeholder(R.mipmap.def_chachong_list).centerCrop().crossFade().into(bgImage);
        // The type icon is loaded without a placeholder or crop settings.
        com.bumptech.glide.Glide.with(context).load(object.getIcon()).into(typeImage);
        titleText.setText(object.getTitle());
        subText.setText(object.getSubTitle());
        if (listener != null) {
            itemView.setOnClickListener(new VideoClickListener(this, listener, position));
        }
    }
}
