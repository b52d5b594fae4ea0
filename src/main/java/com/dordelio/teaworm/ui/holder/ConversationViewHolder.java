package com.dordelio.teaworm.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.UserRemarkObject;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;
import com.dordelio.teaworm.ui.adapter.UserRemarkAdapter;
import com.dordelio.teaworm.utils.ToastUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class ConversationViewHolder extends RecyclerView.ViewHolder {
    Context context;
    private ImageView headImg;
    private TextView nickNameTxt;
    private TextView contentTxt;
    private TextView unreadTxt;
    private TextView timeTxt;
    private ImageView certImg;
    private LinearLayout contentLayout;

    public ConversationViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        headImg = (ImageView) itemView.findViewById(R.id.img_headImg);
        nickNameTxt = (TextView) itemView.findViewById(R.id.text_nick_name);
        contentTxt = (TextView) itemView.findViewById(R.id.text_content);
        unreadTxt = (TextView) itemView.findViewById(R.id.text_unread_num);
        timeTxt = (TextView) itemView.findViewById(R.id.text_send_time);
        certImg = (ImageView) itemView.findViewById(R.id.img_teaman);
        contentLayout = (LinearLayout) itemView.findViewById(R.id.content_layout);
    }


    public void bind(UserRemarkObject remark, int position, UserRemarkAdapter.OnItemClickListener listener) {
        if (remark != null) {
            com.bumptech.glide.Glide.with(context)
                    .load(ImageParameterUtil.getContactHeadImg(remark.getFriendHeadImg()))
                    .placeholder(R.mipmap.def_community_headimg)
                    .into(headImg);

            nickNameTxt.setText(remark.getFriendRemarkName());
            //以下为融云的消息更新
            Conversation conversation = remark.getConversation();
            if (conversation != null) {
                int count = conversation.getUnreadMessageCount();
                if (count > 0) {
                    unreadTxt.setVisibility(View.VISIBLE);
                    unreadTxt.setText(String.valueOf(count));
                    timeTxt.setVisibility(View.GONE);
                } else {
                    unreadTxt.setVisibility(View.GONE);
                    String time = CommonUtils.getShowDate(conversation.getSentTime());
                    timeTxt.setVisibility(View.VISIBLE);
                    timeTxt.setText(time);
                }
                //以下为显示最新的一条消息内容
                MessageContent content = conversation.getLatestMessage();
                if (content instanceof TextMessage) {
                    TextMessage textMessage = (TextMessage) content;
                    contentTxt.setText(textMessage.getContent());
                } else if (content instanceof ImageMessage) {
                    contentTxt.setText("[图片]");
                } else if (content instanceof VoiceMessage) {
                    contentTxt.setText("[语音]");
                } else if (content instanceof RichContentMessage) {
                    RichContentMessage richContentMessage = (RichContentMessage) content;
                    contentTxt.setText(richContentMessage.getContent());
                }
                ToastUtils.setCertificationIcon(certImg, remark.getCertification());
                contentLayout.setOnClickListener(new ConversationClickListener(this, listener, remark, position, conversation));
            }
        }
    }

}
