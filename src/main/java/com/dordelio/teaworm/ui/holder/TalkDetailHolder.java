/*
 * Binds one talk post into a recycled list row: author header, tagged text, location, a pinned
 * marker, either one large image or a grid of up to nine thumbnails, and a bottom bar with comment
 * and like counts. The constructor looks up every view once. bindDetail then fills them from a
 * TalkDetailObject and attaches fresh click listeners that capture the holder, the action
 * listener, the row position and the object. Each bind must therefore overwrite whatever state an
 * earlier item left on the views.
 */
package com.dordelio.teaworm.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.library.entity.ImageObject;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;
import com.dordelio.teaworm.library.widgets.BottomNavLayout;
import com.dordelio.teaworm.library.widgets.ReadMoreTagTextView;
import com.dordelio.teaworm.library.widgets.SingleSignImageView;
import com.dordelio.teaworm.listener.TalkActionListener;
import com.dordelio.teaworm.utils.ToastUtils;

import java.util.ArrayList;

public class TalkDetailHolder extends RecyclerView.ViewHolder {
    private Context context;

    private RelativeLayout speakCard;
    private ImageView headImage;
    private TextView userNameText;
    private ImageView signImage;
    private ImageButton chatButton;
    private ReadMoreTagTextView contentTag;
    SingleSignImageView singleImage;

    private LinearLayout line1;
    private LinearLayout line2;
    private LinearLayout line3;
    private LinearLayout moreLayout;

    private TextView positionText;
    private TextView introText;
    private ImageView topImage;
    private LinearLayout locationLayout;

    BottomNavLayout bottomNav;

    /**
     * The nine grid cells in row-major order, img_1 to img_9; bindImages indexes them by image
     * position and needs all nine present.
     */
    private ArrayList<SingleSignImageView> cardImages;

    public TalkDetailHolder(View view, int viewPosition) {
        super(view);
        context = view.getContext();

        speakCard = (RelativeLayout) view.findViewById(R.id.speak_card);
        headImage = (ImageView) view.findViewById(R.id.img_headimg);
        userNameText = (TextView) view.findViewById(R.id.txt_user_name);
        signImage = (ImageView) view.findViewById(R.id.img_sign);
        chatButton = (ImageButton) view.findViewById(R.id.btn_chat);
        contentTag = (ReadMoreTagTextView) view.findViewById(R.id.tag_content);
        singleImage = (SingleSignImageView) view.findViewById(R.id.img_single);

        line1 = (LinearLayout) view.findViewById(R.id.layout_line_1);
        line2 = (LinearLayout) view.findViewById(R.id.layout_line_2);
        line3 = (LinearLayout) view.findViewById(R.id.layout_line_3);
        moreLayout = (LinearLayout) view.findViewById(R.id.more_layout);

        positionText = (TextView) view.findViewById(R.id.txt_speak_position);
        introText = (TextView) view.findViewById(R.id.text_intro);
        topImage = (ImageView) view.findViewById(R.id.img_speak_top);
        locationLayout = (LinearLayout) view.findViewById(R.id.layout_location);

        bottomNav = (BottomNavLayout) view.findViewById(R.id.speak_bottom);

        SingleSignImageView single1 = (SingleSignImageView) view.findViewById(R.id.img_1);
        SingleSignImageView single2 = (SingleSignImageView) view.findViewById(R.id.img_2);
        SingleSignImageView single3 = (SingleSignImageView) view.findViewById(R.id.img_3);
        SingleSignImageView single4 = (SingleSignImageView) view.findViewById(R.id.img_4);
        SingleSignImageView single5 = (SingleSignImageView) view.findViewById(R.id.img_5);
        SingleSignImageView single6 = (SingleSignImageView) view.findViewById(R.id.img_6);
        SingleSignImageView single7 = (SingleSignImageView) view.findViewById(R.id.img_7);
        SingleSignImageView single8 = (SingleSignImageView) view.findViewById(R.id.img_8);
        SingleSignImageView single9 = (SingleSignImageView) view.findViewById(R.id.img_9);

        cardImages = new ArrayList<>();
        cardImages.add(single1);
        cardImages.add(single2);
        cardImages.add(single3);
        cardImages.add(single4);
        cardImages.add(single5);
        cardImages.add(single6);
        cardImages.add(single7);
        cardImages.add(single8);
        cardImages.add(single9);
    }

    /**
     * Binds with the chat button shown, the same as bindDetail with isDetai true.
     */
    public void bind(TalkDetailObject speak, int position, TalkActionListener listener) {
        bindDetail(speak, position, listener, true);
    }

    /**
     * A null object returns without touching any view, so the row keeps what the previous bind put
     * there. Every listener set here captures this position, so a holder moved to a new position
     * needs a new bind to report it.
     */
    public void bindDetail(TalkDetailObject object, int position, @NonNull TalkActionListener listener, boolean isDetai) {
        if (object != null) {
            Glide.with(context).load(ImageParameterUtil.getSpeakHeadImg(object.getHeadImg())).placeholder(R.mipmap.def_community_headimg).centerCrop().into
                    (headImage);
            ToastUtils.setCertificationIcon(signImage, object.getCertification());

            userNameText.setText(object.getNickName());
            introText.setText(object.getRemark());

            // An empty position hides the whole location row instead of showing blank text.
            if (CommonUtils.isEmpty(object.getPosition())) {
                locationLayout.setVisibility(View.GONE);
            } else {
                locationLayout.setVisibility(View.VISIBLE);
                positionText.setText(object.getPosition());
            }

            ArrayList<ImageObject> speakImages = object.getContentImgs();
            // Exactly one image uses the large single view; zero or two or more go to the grid. An
            // empty list therefore shows the grid container with row one visible but every cell
            // invisible. A null list hides both.
            if (speakImages != null) {
                if (speakImages.size() == 1) {
                    singleImage.setVisibility(View.VISIBLE);
                    moreLayout.setVisibility(View.GONE);
                    singleImage.setImageObject(speakImages.get(0));

                    singleImage.setOnClickListener(new TalkHeadClickListener(this, listener, object));
                } else {
                    singleImage.setVisibility(View.GONE);
                    moreLayout.setVisibility(View.VISIBLE);

                    bindImages(speakImages, listener, object);
                }
            } else {
                singleImage.setVisibility(View.GONE);
                moreLayout.setVisibility(View.GONE);
            }

                if (CommonUtils.isEmpty(object.getPosition())) {
                    locationLayout.setVisibility(View.GONE);
                } else {
                    locationLayout.setVisibility(View.VISIBLE);
                    positionText.setText(object.getPosition());
                }

                // isDetai only controls visibility; the chat button still gets its click listener
                // below when hidden.
                if (isDetai) {
                    chatButton.setVisibility(View.VISIBLE);
                } else {
                    chatButton.setVisibility(View.GONE);
                }
                contentTag.setContentTag(object.getContent(), object.getMarkList());
                contentTag.setOnTagClickListener(new TalkTagClickListener(this, listener, position, object));
                headImage.setOnClickListener(new TalkHideClickListener(this, listener, position, object));

                // Any nonzero isTop counts as pinned.
                if (object.getIsTop() == 0) {
                    topImage.setVisibility(View.GONE);
                } else {
                    topImage.setVisibility(View.VISIBLE);
                }
                // A zero count shows a fixed text label in place of the number; the like count
                // below works the same way.
                if (object.getCommentNum() == 0) {
                    bottomNav.setComment("评论");
                } else {
                    bottomNav.setComment(String.valueOf(object.getCommentNum()));
                }
                if (object.getPraiseNum() == 0) {
                    bottomNav.setLike("点赞");
                } else {
                    bottomNav.setLike(String.valueOf(object.getPraiseNum()));
                }
                bottomNav.setLiked(object.getIsPraise());
                bottomNav.setTime(object.getTime());
                // Bottom bar clicks get their own listener carrying position and object, so each
                // action can be matched to this item.
                bottomNav.setOnBottomClickListener(new TalkBottomBarListener(this, listener, position, object));

                speakCard.setOnClickListener(new TalkOpenClickListener(this, listener, position, object));
                headImage.setOnClickListener(new TalkReportClickListener(this, listener, position, object));
                chatButton.setOnClickListener(new TalkSelectClickListener(this, listener, position, object));
        }
    }

    /**
     * Shows ceil(min(size, 9) / 3) grid rows. For 5 images realSize is 5 and ceil(5 / 3.0) = 2, so
     * rows one and two show and row three is gone; cells 0 to 4 get images and cell 5 stays
     * invisible. Images past the ninth are not shown.
     */
    private void bindImages(ArrayList<ImageObject> images, TalkActionListener listener, TalkDetailObject object) {
        // check the max size
        int realSize = Math.min(images.size(), 9);
        // then compute the line size
        int line = (int) Math.ceil(realSize / 3.0);

        // Row one stays visible even when realSize is 0; rows two and three are reset first so a
        // recycled row never keeps extra lines from a longer list.
        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);

        if (line >= 2) {
            line2.setVisibility(View.VISIBLE);
        }

        if (line >= 3) {
            line3.setVisibility(View.VISIBLE);
        }

        // Clear all nine cells before filling, since a recycled holder may still show cells from a
        // longer list. INVISIBLE rather than GONE keeps each empty cell's space in its row.
        for (int i = 0; i < 9; i++) {
            cardImages.get(i).setVisibility(View.INVISIBLE);
        }

        for (int i = 0; i < realSize; i++) {
            SingleSignImageView image = cardImages.get(i);
            image.setVisibility(View.VISIBLE);
            image.setImageObject(images.get(i));

            // i is the image's list index, which matches its cell, and the clicked view is passed
            // along too.
            image.setOnClickListener(new TalkImageClickListener(this, listener, i, object, image));
        }
    }
}
