/*
 * Binds a user profile card: a blurred background and a head image, both built from the user's
 * head image value, plus a certification badge, info, follow and fan counts, nickname, sex icon
 * and level. Clicks on the head image go to the UserActionListener together with the user. When
 * the bottom section is shown, the follow and chat buttons also get listeners built with the same
 * listener.
 */
package com.dordelio.teaworm.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.UserInfoObject;
import com.dordelio.teaworm.library.utils.ImageParameterUtil;
import com.dordelio.teaworm.listener.UserActionListener;
import com.dordelio.teaworm.utils.ToastUtils;

public class UserInfoHolder extends RecyclerView.ViewHolder {
    private Context context;

    private FrameLayout contentLayout;
    private ImageView headBgImage;
    private ImageView headImage;
    private ImageView teamanImage;
    private TextView nickNameText;
    private ImageView sexImage;
    private TextView levelText;
    private TextView infoText;
    private Button focusButton;
    private Button chatButton;

    private TextView focusText;
    private TextView fansText;

    public UserInfoHolder(View view) {
        super(view);
        context=view.getContext();

        contentLayout = (FrameLayout) view.findViewById(R.id.content_layout);
        headBgImage = (ImageView) view.findViewById(R.id.img_head_bg);
        headImage = (ImageView) view.findViewById(R.id.img_headImg);
        teamanImage = (ImageView) view.findViewById(R.id.img_teaman);
        nickNameText = (TextView) view.findViewById(R.id.text_nick_name);
        sexImage = (ImageView) view.findViewById(R.id.img_sex);
        levelText = (TextView) view.findViewById(R.id.text_level);
        infoText = (TextView) view.findViewById(R.id.txt_info);
        focusButton = (Button) view.findViewById(R.id.btn_focus);
        chatButton = (Button) view.findViewById(R.id.btn_chat);

        focusText = (TextView) view.findViewById(R.id.text_focus);
        fansText = (TextView) view.findViewById(R.id.text_fans);
    }

    /**
     * user must not be null, and its certification, sex and talkable values must not be null
     * either, because equals is called on them directly.
     */
    public void bind(UserInfoObject user,UserActionListener listener,boolean isShowBottom){
        // Both images start from the same head image value. ImageParameterUtil turns it into a
        // blurred background URL and a head image URL, and the head image is decoded at 150 by 150
        // pixels.
        Glide.with(context).load(ImageParameterUtil.getPersonalBlur(user.getHeadImg())).crossFade()
                .into(headBgImage);
        Glide.with(context).load(ImageParameterUtil.getPersonalHeadImg(user.getHeadImg())).override(150, 150).placeholder(R.mipmap
                .def_community_headimg).centerCrop().into(headImage);
        //判断认证类中
        ToastUtils.setCertificationIcon(teamanImage, user.getCertification());

        // These branches run after the ToastUtils call and every one of them sets the badge's
        // visibility, so they decide its final state. "1" shows the personal badge, "2" the
        // business badge, and any other value hides it.
        if (user.getCertification().equals("1")) {
            teamanImage.setVisibility(View.VISIBLE);
            teamanImage.setImageResource(R.mipmap.comcard_tip_personalvip_normal);
        } else if (user.getCertification().equals("2")) {
            teamanImage.setVisibility(View.VISIBLE);
            teamanImage.setImageResource(R.mipmap.comcard_tip_businessvip_normal);
        } else {
            teamanImage.setVisibility(View.GONE);
        }

        infoText.setText(user.getInfo());

        // The counts are joined to their labels as plain strings. For example, a follow count of
        // 12 shows "关注 12".
        String focus = "关注 " + user.getFocusNum();
        focusText.setText(focus);
        String fans = "粉丝 " + user.getFansNum();
        fansText.setText(fans);

        nickNameText.setText(user.getNickName());
        // Only "1" picks the male icon; every other value picks the female icon.
        if (user.getSex().equals("1")) {
            sexImage.setImageResource(R.mipmap.ic_home_male);
        } else {
            sexImage.setImageResource(R.mipmap.ic_home_female);
        }
        levelText.setText("Lv." + user.getLevel());

        // A new head click listener is attached on each bind, so it carries the user bound now.
        headImage.setOnClickListener(new HeadClickListener(this, listener, user));

        // When isShowBottom is false, both buttons are hidden and get no new listeners.
        if (isShowBottom) {
            focusButton.setVisibility(View.VISIBLE);
            // The button is activated only when the user is not followed yet, which pairs the
            // "+关注" follow text with the activated state and the "已关注" followed text with the
            // inactive state.
            if (user.getIsFocusOn()) {
                focusButton.setActivated(false);
                focusButton.setText("已关注");
            } else {
                focusButton.setActivated(true);
                focusButton.setText("+关注");
            }
            focusButton.setOnClickListener(new UserInfoFocusClickListener(this, listener));
            // Chat is enabled only when isTalkable is exactly "1". The listener is still attached
            // either way.
            if (user.getIsTalkable().equals("1")) {
                chatButton.setEnabled(true);
            } else {
                chatButton.setEnabled(false);
            }
            chatButton.setOnClickListener(new ChatClickListener(this, listener));
        } else {
            chatButton.setVisibility(View.GONE);
            focusButton.setVisibility(View.GONE);
        }
    }
}
