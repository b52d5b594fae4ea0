/*
 * Shows one collected post in a RecyclerView row. The constructor finds the nickname, image and
 * emoji text views once, and bindSpeak fills them from a CollectObject each time the row is bound.
 */
package com.dordelio.teaworm.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.CollectObject;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;
import com.dordelio.teaworm.library.widgets.emoji.EmojiTextView;

public class CollectSpeakViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    TextView nickNameTxt;
    ImageView imageView;
    EmojiTextView contentTxt;
    public CollectSpeakViewHolder(View itemView) {
        super(itemView);
        context= itemView.getContext();
        nickNameTxt= (TextView) itemView.findViewById(R.id.txt_collect_nickName);
        imageView= (ImageView) itemView.findViewById(R.id.img_speak_img);
        contentTxt= (EmojiTextView) itemView.findViewById(R.id.txt_speak_content);
    }
    public void bindSpeak(CollectObject speak){
        // The image value goes through ImageParameterUtil.getCollect before Glide loads it. The
        // placeholder shows until loading finishes, and centerCrop fills the view.
        com.bumptech.glide.Glide.with(context).load(ImageParameterUtil.getCollect(speak.getContentImg()))
                .placeholder(R.mipmap
                .def_community_headimg)
                .centerCrop().into(imageView);
        nickNameTxt.setText(speak.getNickName());
        contentTxt.setText(speak.getContent());
    }
}
