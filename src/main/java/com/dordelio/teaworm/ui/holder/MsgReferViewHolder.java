/*
 * Binds one mention message into a list row: head image, certification icon, name, time and
 * message text. When a TextActionListener is given, taps on the head image and on the message text
 * are sent back through ReferUserClickListener and ReferSpeakClickListener. Each of them holds
 * this holder, the callback and the message.
 */
package com.dordelio.teaworm.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.MsgReferObject;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;
import com.dordelio.teaworm.listener.TextActionListener;
import com.dordelio.teaworm.utils.ToastUtils;

public class MsgReferViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private ImageView headImage;
    private ImageView teamanIcon;
    private TextView nameText;
    private TextView timeText;
    private TextView speakText;
    public MsgReferViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        headImage = (ImageView) itemView.findViewById(R.id.img_user_ic);
        teamanIcon = (ImageView) itemView.findViewById(R.id.img_teaman);
        nameText = (TextView) itemView.findViewById(R.id.txt_user_name);
        timeText = (TextView) itemView.findViewById(R.id.txt_speak_time);
        speakText = (TextView) itemView.findViewById(R.id.speak_txt);
    }

    public void bind(MsgReferObject object,TextActionListener callback) {
        // A null object leaves every view unchanged.
        if (object != null) {
            // The head image URL comes from getContactHeadImg; Glide shows the default head image
            // until it loads, then center-crops it.
            com.bumptech.glide.Glide.with(context).load(ImageParameterUtil.getContactHeadImg(object.getUicon())).placeholder(R.mipmap
                    .def_community_headimg).centerCrop().into(headImage);
            ToastUtils.setCertificationIcon(teamanIcon, object.getIsTeaman() );
            nameText.setText(object.getUname());
            timeText.setText(object.getStime());
            speakText.setText(object.getSmsg());
            // Without a callback no listeners are set, so a recycled row keeps the listeners from
            // its previous bind.
            if(callback!=null) {
                headImage.setOnClickListener(new ReferUserClickListener(this,callback,object));
                speakText.setOnClickListener(new ReferSpeakClickListener(this,callback,object));
            }
        }
    }

}
