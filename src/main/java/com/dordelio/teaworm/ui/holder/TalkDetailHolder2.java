/*
 * Binds one TalkDetailObject into a reusable list row, filling in the avatar, certification icon,
 * nickname, intro text, images, location, chat button and tagged content text. The constructor
 * looks up each child view once and keeps it in a field; bind then writes data into those views
 * and can run again when the row is reused. Images go to a single large view when there is exactly
 * one, and otherwise to a grid of up to nine cells drawn by bindImages. Each click listener
 * created here gets this holder and the same ImageListener, so taps on the avatar, content tags,
 * images and chat button are all reported through that one listener.
 */
package com.dordelio.teaworm.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.entity.UserInfoObject;
import com.dordelio.teaworm.library.entity.ImageObject;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;
import com.dordelio.teaworm.library.widgets.SingleSignImageView;
import com.dordelio.teaworm.library.widgets.TagTextView;
import com.dordelio.teaworm.listener.ImageListener;
import com.dordelio.teaworm.utils.ToastUtils;

import java.util.ArrayList;

public class TalkDetailHolder2 extends RecyclerView.ViewHolder {
    private Context context;

    private ImageView headImage;
    private TextView nickName;
    private ImageView certificationIcon;
    private Button chatButton;
    private TagTextView contentTagView;
    SingleSignImageView singleImage;

    private LinearLayout firstLine;
    private LinearLayout secondLine;
    private LinearLayout thirdLine;
    private LinearLayout moreLayout;
    private LinearLayout locationLayout;
    private TextView positionText;
    private TextView introText;

    /**
     * Grid cells img_1 to img_9 in row order, so list index i shows image i; bindImages reads
     * indexes 0 to 8 and relies on the list holding exactly nine views.
     */
    private ArrayList<SingleSignImageView> imageViews;

    public TalkDetailHolder2(View itemView) {
        super(itemView);
        context = itemView.getContext();

        headImage = (ImageView) itemView.findViewById(R.id.img_headimg);
        nickName = (TextView) itemView.findViewById(R.id.txt_user_name);
        certificationIcon = (ImageView) itemView.findViewById(R.id.img_sign);
        chatButton = (Button) itemView.findViewById(R.id.btn_chat);
        contentTagView = (TagTextView) itemView.findViewById(R.id.tag_content);
        singleImage = (SingleSignImageView) itemView.findViewById(R.id.img_single);

        firstLine = (LinearLayout) itemView.findViewById(R.id.layout_line_1);
        secondLine = (LinearLayout) itemView.findViewById(R.id.layout_line_2);
        thirdLine = (LinearLayout) itemView.findViewById(R.id.layout_line_3);
        moreLayout = (LinearLayout) itemView.findViewById(R.id.more_layout);

        locationLayout = (LinearLayout) itemView.findViewById(R.id.layout_location);
        positionText = (TextView) itemView.findViewById(R.id.txt_speak_position);
        chatButton = (Button) itemView.findViewById(R.id.btn_chat);

        introText = (TextView) itemView.findViewById(R.id.text_intro);

        SingleSignImageView iamge1 = (SingleSignImageView) itemView.findViewById(R.id.img_1);
        SingleSignImageView iamge2 = (SingleSignImageView) itemView.findViewById(R.id.img_2);
        SingleSignImageView iamge3 = (SingleSignImageView) itemView.findViewById(R.id.img_3);
        SingleSignImageView iamge4 = (SingleSignImageView) itemView.findViewById(R.id.img_4);
        SingleSignImageView iamge5 = (SingleSignImageView) itemView.findViewById(R.id.img_5);
        SingleSignImageView iamge6 = (SingleSignImageView) itemView.findViewById(R.id.img_6);
        SingleSignImageView iamge7 = (SingleSignImageView) itemView.findViewById(R.id.img_7);
        SingleSignImageView iamge8 = (SingleSignImageView) itemView.findViewById(R.id.img_8);
        SingleSignImageView iamge9 = (SingleSignImageView) itemView.findViewById(R.id.img_9);
        imageViews = new ArrayList<>();
        imageViews.add(iamge1);
        imageViews.add(iamge2);
        imageViews.add(iamge3);
        imageViews.add(iamge4);
        imageViews.add(iamge5);
        imageViews.add(iamge6);
        imageViews.add(iamge7);
        imageViews.add(iamge8);
        imageViews.add(iamge9);
    }

    /**
     * A null data object returns straight away, so the views keep whatever an earlier bind put in
     * them.
     */
    public void bind(TalkDetailObject data, @NonNull ImageListener listener) {
        if (data == null) {
            return;
        }
        // The head image address is passed through ImageParameterUtil before Glide loads it, and
        // the placeholder shows until the image arrives.
        com.bumptech.glide.Glide.with(context).load(ImageParameterUtil.getSpeakHeadImg(data.getHeadImg())).
                placeholder(R.mipmap.def_community_headimg).centerCrop().into(headImage);
        ToastUtils.setCertificationIcon(certificationIcon, data.getCertification());
        nickName.setText(data.getNickName());

        introText.setText(data.getRemark());

        final ArrayList<ImageObject> images = data.getContentImgs();

        // image list bind
        if (images != null) {
            // Only a list of exactly one image uses the single view. An empty list also takes the
            // grid path, where lineCount is 0: the first row stays visible but all nine cells are
            // set invisible.
            if (images.size() == 1) {
                singleImage.setVisibility(View.VISIBLE);
                moreLayout.setVisibility(View.GONE);
                singleImage.setImageObject(images.get(0));
                singleImage.setOnClickListener(new TalkSingleImageClickListener(this,listener,images));
            } else {
                singleImage.setVisibility(View.GONE);
                moreLayout.setVisibility(View.VISIBLE);
                bindImages(images, listener);
            }
        }

            // An empty position hides the whole location block, not just its text.
            if (CommonUtils.isEmpty(data.getPosition())) {
                locationLayout.setVisibility(View.GONE);
            } else {
                locationLayout.setVisibility(View.VISIBLE);
                positionText.setText(data.getPosition());
            }

            // chat button bind
            UserInfoObject user = TeawormApplication.getInstance().getUserInfo();
            // user == null is checked first, so getUid is never called on a missing user. The
            // button is hidden for a guest, for the author of the talk (uids compared ignoring
            // case), or when isTalkable is anything other than "1".
            if (user == null || user.getUid().equalsIgnoreCase(data.getUid()) ||
                    !data.getIsTalkable().equalsIgnoreCase("1")) {
                chatButton.setVisibility(View.GONE);
            } else {
                chatButton.setVisibility(View.VISIBLE);
                // The background and enabled state are set on every visible bind, so the result
                // does not depend on what this row showed before.
                chatButton.setBackgroundResource(R.drawable.bg_btn_yellow);
                chatButton.setEnabled(true);
            }

            // Spaces are replaced before newlines, because "<br />" itself contains a space and
            // would become "<br&nbsp;/>" if the order were swapped. For example, "a b\nc" becomes
            // "a&nbsp;b<br />c".
            String content = data.getContent().replace(" ", "&nbsp;");
            content = content.replace("\n", "<br />");
            contentTagView.setContentTag(content, data.getMarkList());
            contentTagView.setOnTagClickListener(new TalkContentTagListener(this, listener));

            headImage.setOnClickListener(new TalkUserClickListener(this, listener, data));

            data.getTalkId();

            chatButton.setOnClickListener(new TalkChatClickListener(this, listener));
    }

    /**
     * The image count is capped at 9, and the number of rows is ceil(count / 3). For 5 images that
     * is ceil(1.67) = 2, so rows 1 and 2 are shown, cells 0 to 4 are filled and cells 5 to 8 stay
     * invisible.
     */
    private void bindImages(final ArrayList<ImageObject> images, final ImageListener listener) {
        int lineCount;
        int itemCount = Math.min(9, images.size());
        lineCount = (int) Math.ceil(itemCount / 3.0);
        firstLine.setVisibility(View.VISIBLE);
        secondLine.setVisibility(View.GONE);
        thirdLine.setVisibility(View.GONE);
        if (lineCount >= 2) {
            secondLine.setVisibility(View.VISIBLE);
        }
        if (lineCount >= 3) {
            thirdLine.setVisibility(View.VISIBLE);
        }
        // Every cell is hidden first, so cells filled by an earlier, longer list do not stay
        // visible. INVISIBLE rather than GONE keeps their layout space in a partly filled row.
        for (int i = 0; i < 9; i++) {
            SingleSignImageView imageView = imageViews.get(i);
            imageView.setVisibility(View.INVISIBLE);
        }
        for (int i = 0; i < itemCount; i++) {
            final SingleSignImageView imageView = imageViews.get(i);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageObject(images.get(i));
            // Each cell's listener gets the full list, its own index and its view, so a tap can
            // identify which image in the set was chosen.
            imageView.setOnClickListener(new TalkGridImageClickListener(this, listener, images, i, imageView));
        }
    }
}
