/*
 * Binds one comment row of a RecyclerView: the constructor looks up every child view once, and
 * bind fills them from a CommentObject. When an ActionListener is given, bind also attaches click
 * and long-click handlers, each carrying the holder, the listener and the comment. When the
 * comment names a user being replied to, the text is built as HTML so that the name is styled;
 * otherwise the plain comment is shown.
 */
package com.dordelio.teaworm.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.CommentObject;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;
import com.dordelio.teaworm.listener.ActionListener;
import com.dordelio.teaworm.utils.ToastUtils;

/**
 * 评论列表子项
 */
public class CommentHolder extends RecyclerView.ViewHolder {
    /**
     * Kept from the item view and passed to Glide.with when the avatar is loaded.
     */
    private Context context;

    private ImageView headImage;
    private ImageView certificationIcon;
    private TextView nickName;
    private TextView levelText;
    private TextView timeText;
    private TextView commentText;
    private ImageView replayIcon;
    private LinearLayout contentLayout;

    public CommentHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();

        headImage = (ImageView) itemView.findViewById(R.id.img_user_ic);
        certificationIcon = (ImageView) itemView.findViewById(R.id.img_teaman);
        nickName = (TextView) itemView.findViewById(R.id.txt_user_name);
        levelText = (TextView) itemView.findViewById(R.id.txt_user_level);
        timeText = (TextView) itemView.findViewById(R.id.txt_speak_time);
        commentText = (TextView) itemView.findViewById(R.id.comment_txt);
        replayIcon = (ImageView) itemView.findViewById(R.id.image_replay);
        contentLayout = (LinearLayout) itemView.findViewById(R.id.comment_content_layout);
    }

    /**
     * A null comment returns before any view is touched, so the row keeps its previous contents.
     */
    public void bind(CommentObject data, ActionListener listener) {
        if (data == null) {
            return;
        }
        // The avatar shows the placeholder image until the load completes and is center-cropped to
        // fill the view.
        com.bumptech.glide.Glide.with(context).load(ImageParameterUtil.getContactHeadImg(data.getHeadImg())).
                placeholder(R.mipmap.def_community_headimg).centerCrop().into(headImage);
        ToastUtils.setCertificationIcon(certificationIcon, data.getCertification());
        nickName.setText(data.getNickName());
        timeText.setText(data.getTime());
        String commentInput = data.getComment();
        String replayName = data.getReplayUserName();
        // Example: reply name x and comment y render as 回复 followed by x: in bold, dark, monospace
        // text, then y in the default style.
        if (!TextUtils.isEmpty(replayName)) {
            // user text is escaped so it cannot inject markup into the HTML
            String nameString = "回复<font color='#222222'><b><tt>" + TextUtils.htmlEncode(replayName) + ": </tt></b></font>";
            Spanned replyNick = Html.fromHtml(nameString + TextUtils.htmlEncode(String.valueOf(commentInput)));
            commentText.setText(replyNick);
        } else {
            commentText.setText(commentInput);
        }

        // With a null listener no handlers are set here.
        if (listener != null) {
            headImage.setOnClickListener(new CommentUserClickListener(this,listener,data));

            itemView.setOnClickListener(new CommentReplyClickListener(this, listener,data));

            itemView.setOnLongClickListener(new CommentLongClickListener(this, listener,data));

            replayIcon.setOnClickListener(new CommentNickClickListener(this, listener,data));

        }

    }
}
