/*
 * Binds one message comment into a list row: the commenter's head image, certification icon,
 * nickname, time, the original post text and the comment text. When a TextActionListener is given,
 * four click listeners are attached to the head image, post text, reply icon and comment body.
 * Each holds this holder, the callback and the comment, so taps are reported back to the owner
 * rather than handled here.
 */
package com.dordelio.teaworm.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.MsgCommentObject;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;
import com.dordelio.teaworm.listener.TextActionListener;
import com.dordelio.teaworm.utils.ToastUtils;

public class MsgCommentViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private ImageView headImage;
    private ImageView teamanIcon;
    private TextView nameText;
    private TextView timeText;
    private TextView commentText;
    private TextView speakText;
    private ImageView replyIcon;
    private LinearLayout contentLayout;
    public MsgCommentViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        headImage = (ImageView) itemView.findViewById(R.id.img_user_ic);
        teamanIcon = (ImageView) itemView.findViewById(R.id.img_teaman);
        nameText = (TextView) itemView.findViewById(R.id.txt_user_name);
        timeText = (TextView) itemView.findViewById(R.id.txt_speak_time);
        commentText = (TextView) itemView.findViewById(R.id.comment_txt);
        speakText = (TextView) itemView.findViewById(R.id.speak_txt);
        replyIcon = (ImageView) itemView.findViewById(R.id.image_replay);
        contentLayout = (LinearLayout) itemView.findViewById(R.id.comment_content_layout);
    }

    public void bind(MsgCommentObject object, TextActionListener callback) {
        // A null object skips all updates, leaving the recycled row's earlier content in place.
        if (object != null) {
            // Glide shows the default community head image until the URL built by getSpeakHeadImg
            // loads, then center-crops it into the view.
            com.bumptech.glide.Glide.with(context).load(ImageParameterUtil.getSpeakHeadImg(object.getHeadImg())).placeholder(R.mipmap
                    .def_community_headimg).centerCrop().into(headImage);
            ToastUtils.setCertificationIcon(teamanIcon, object.getCertification());
            nameText.setText(object.getNickName());
            timeText.setText(object.getTime());
            speakText.setText(object.getContent());
            commentText.setText(object.getComment());
            // With a null callback no listeners are set, so a recycled row keeps any listeners
            // attached by an earlier bind.
            if(callback!=null) {
                headImage.setOnClickListener(new UserClickListener2(this,callback,object));
                speakText.setOnClickListener(new TalkClickListener(this,callback,object));
                replyIcon.setOnClickListener(new ReplyClickListener(this,callback,object));
                contentLayout.setOnClickListener(new CommentContentClickListener(this,callback,object));
            }
        }
    }

}
