/*
 * Binds one talk comment into a list row and attaches its click handlers. The constructor caches
 * the avatar, certification badge, name, time, reply-aware text, reply button and content
 * container. bind fills these views and creates fresh listener objects that all report to the same
 * TalkCommentListener. Because the handlers are rebuilt on every non-null bind, a recycled row
 * reports the comment it last showed.
 */
package com.dordelio.teaworm.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.TalkComObject;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;
import com.dordelio.teaworm.library.widgets.ReplayTextView;
import com.dordelio.teaworm.listener.TalkCommentListener;
import com.dordelio.teaworm.utils.ToastUtils;

public class TalkComViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private View itemView;

    private ImageView headImg;
    private ImageView signImg;
    private TextView nameTxt;
    private TextView introTxt;
    private ReplayTextView speakTxt;
    private ImageButton replyBtn;
    private LinearLayout contentLayout;

    public TalkComViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        context = itemView.getContext();
        headImg = (ImageView) itemView.findViewById(R.id.img_headimg);
        signImg = (ImageView) itemView.findViewById(R.id.img_sign);
        nameTxt = (TextView) itemView.findViewById(R.id.txt_user_name);
        introTxt = (TextView) itemView.findViewById(R.id.text_intro);
        speakTxt = (ReplayTextView) itemView.findViewById(R.id.speak_txt);
        replyBtn = (ImageButton) itemView.findViewById(R.id.imgbtn_reply);
        contentLayout = (LinearLayout) itemView.findViewById(R.id.content_layout);
    }

    public void bind(TalkComObject talkCom, @NonNull TalkCommentListener listener) {
        // A null comment skips everything, leaving the row's earlier text, image and handlers in
        // place.
        if (talkCom != null) {
            com.bumptech.glide.Glide.with(context)
                    .load(ImageParameterUtil.getContactHeadImg(talkCom.getHeadImg()))
                    .placeholder(R.mipmap.def_community_headimg)
                    .centerCrop()
                    .into(headImg);

            // The certification value sets the badge through ToastUtils.setCertificationIcon.
            ToastUtils.setCertificationIcon(signImg, talkCom.getCertification());
            nameTxt.setText(talkCom.getNickName());
            // The intro line shows the comment's time value.
            introTxt.setText(talkCom.getTime());
            // setContentTag receives the content together with the replied user's id and name.
            speakTxt.setContentTag(talkCom.getContent(), talkCom.getReplyedId(), talkCom.getReplyedName());
            // Avatar taps send only the uid. Long presses on the row and taps on the content send
            // the whole comment, and the reply button gets its own handler.
            final String uid = talkCom.getUid();
            headImg.setOnClickListener(new TalkComUserClickListener(this, listener, uid));
            itemView.setOnLongClickListener(new TalkComLongClickListener(this, listener, talkCom));
            contentLayout.setOnClickListener(new TalkComContentClickListener(this, listener, talkCom));
            replyBtn.setOnClickListener(new TalkComReplyClickListener(this, listener, talkCom));
        }
    }

}
